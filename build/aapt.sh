#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that Maven copied (target/aars, target/test-aars),
# puts their classes on the class paths, and compiles the app's and their resources with
# Debian's aapt into R.java (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
unpack() { # $1 the AAR, $2 where its classes go
  local d="$t/aar/$(basename "$1" .aar)" j
  mkdir -p "$d" && (cd "$d" && jar xf "$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
  done
  [ -d "$d/res" ] || return 0
  # aapt v1 rejects some newer idioms; these rewrites change no R field
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do unpack "$a" "$t/test-classes"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
