/*
 * Record of one past game: join time, correct and total question counts, award amount, and an
 * awardSign that is the only settable field.
 */
package com.alralor.trivaa.model;

public class History {

    private String join_date_time;
    private int correct_answers;
    private int total_questions;
    private float award;
    private int awardSign;

    public int getAwardSign() {
        return awardSign;
    }

    public void setAwardSign(int awardSign) {
        this.awardSign = awardSign;
    }

    public String getJoin_date_time() {
        return join_date_time;
    }

    public int getCorrect_answers() {
        return correct_answers;
    }

    public int getTotal_questions() {
        return total_questions;
    }

    public float getAward() {
        return award;
    }

    /**
     * Builds a text ratio, e.g. 7 correct of 10 gives "7/10"; there is no division, so a total of
     * 0 is fine.
     */
    public String correctAnswerRatio() {
        return correct_answers + "/" + total_questions;
    }
}
