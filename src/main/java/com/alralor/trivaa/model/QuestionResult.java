/*
 * Holds the outcome of one question: the correct answer as both an index and an id, a coin award,
 * a joker fee, and per-answer counts with a separate total. This class does not check that the
 * total matches the counts.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class QuestionResult {

    private String type;
    private int correctAnswerIndex;
    private long correctAnswerId;
    private int coinAward;
    private int jokerFee;
    private int answerCountsTotal;
    private List<Answer> answerCounts;
    public QuestionResult() {}

    public String getType() {
        return type;
    }

    public int getCorrectAnswerIndex() {
        return correctAnswerIndex;
    }

    public long getCorrectAnswerId() {
        return correctAnswerId;
    }

    public int getCoinAward() {
        return coinAward;
    }

    public int getJokerFee() {
        return jokerFee;
    }

    public int getAnswerCountsTotal() {
        return answerCountsTotal;
    }

    public List<Answer> getAnswerCounts() {
        return answerCounts;
    }
}
