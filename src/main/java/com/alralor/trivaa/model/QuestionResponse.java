/*
 * Wraps one QuestionModel under data; getData returns null when no data was set.
 */
package com.alralor.trivaa.model;

public class QuestionResponse {

    private QuestionModel data;

    public QuestionModel getData() {
        return data;
    }
}
