package com.quatelix.translator.model;

import java.io.Serializable;

/**
 * A language's display name and its code. Serializable, as it travels as an Intent extra.
 */
public class LanguageModel implements Serializable {

    private final String languageName;
    private String languageCode;

    public LanguageModel(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
