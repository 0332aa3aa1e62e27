// Stand-in for the vision package's frame (the served recognizer needs Google Play services'
// recognition module): it carries the bitmap to TextRecognizer.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
