/*
 * Read-only answer option holding its count, percentage text, correctness flag, id, language code
 * and id, and description; there are no setters or constructor arguments, so fields are filled
 * only by direct field access.
 */
package com.alralor.trivaa.model;

public class Answer {

    private int answerCount;
    private String answerPercent;
    private int is_correct;
    private long answerId;
    private String languageCode;
    private int languageId;
    private String description;


    public int getAnswerCount() {
        return answerCount;
    }

    public String getAnswerPercent() {
        return answerPercent;
    }

    public int getIsCorrect() {
        return is_correct;
    }

    public long getAnswerId() {
        return answerId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getDescription() {
        return description;
    }
}
