/*
 * Describes one question round: its id, type, position and total count, question texts, nested
 * answer lists, a sent string and a time limit in seconds.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class QuestionModel {

    private long questionId;
    private String type;
    private int questionsCount;
    private int questionNumber;
    private List<Question> question;
    private List<List<Answer>> answers;
    private String sent;
    private int totalTimeInSeconds;

    public int getTotalTimeInSeconds() {
        return totalTimeInSeconds;
    }

    public String getSent() {
        return sent;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the field questionsCount, whose name differs from this getter's.
     */
    public int getQuestionCount() {
        return questionsCount;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public long getQuestionId() {
        return questionId;
    }

    public List<Question> getQuestion() {
        return question;
    }

    /**
     * Returns a list of lists; this class does not tie the outer index to the question list or fix
     * any size.
     */
    public List<List<Answer>> getAnswers() {
        return answers;
    }
}
