package com.quatelix.translator.constants;

import android.Manifest;

public class Constants {

    /**
     * Asked for at start: the camera, and storage for the captured photo.
     */
    public static final String[] PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Index for index with R.array.languages_name.
     */
    public static final String[] LANGUAGES_CODE = {
            "ar", "zh", "de", "en", "fr", "hi", "it", "ja", "pt", "ru", "es", "tr"
    };
}
