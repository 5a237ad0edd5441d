/*
 * Holds one question's text in one language, identified by both a language id and a language code.
 */
package com.alralor.trivaa.model;

public class Question {

    private int languageId;
    private String languageCode;
    private String description;

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDescription() {
        return description;
    }
}
