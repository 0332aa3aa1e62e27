// Stand-in for the vision package's text block (see TextRecognizer): one paragraph of read text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
