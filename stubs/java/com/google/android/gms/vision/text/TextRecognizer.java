// Stand-in for the vision package's text recognizer (the served one needs Google Play services'
// recognition module): it writes the frame's bitmap to a PNG, runs Debian's `tesseract FILE stdout`
// and returns each paragraph that it reads as a block.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    private final File cacheDir;

    private TextRecognizer(Context context) {
        cacheDir = context.getCacheDir();
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("frame", ".png", cacheDir);
            try (FileOutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text;
            try (InputStream in = tesseract.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            tesseract.waitFor();
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.put(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (IOException | InterruptedException e) {
            // nothing could be read: no blocks
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return blocks;
    }

    /** Each detect call runs its own process, so nothing is held between calls. */
    public void release() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
