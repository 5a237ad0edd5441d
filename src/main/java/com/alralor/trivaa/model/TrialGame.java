/*
 * Holds a success flag and a list of questions, each with its text and its answers.
 * correctAnswerIndex scans one question's answers, so a caller learns which position counts as
 * right without reading the flags itself.
 */
package com.alralor.trivaa.model;

import java.util.List;

/**
 * Practice game from api/competition/trailgame. Each question has four answers; is_correct is 1
 * for the right one.
 */
public class TrialGame {
    private boolean success;
    private List<TrialQuestion> list;

    public boolean isSuccess() {
        return success;
    }

    public List<TrialQuestion> getList() {
        return list;
    }

    public static class TrialQuestion {
        private String question;
        private List<TrialAnswer> answers;

        public String getQuestion() {
            return question;
        }

        public List<TrialAnswer> getAnswers() {
            return answers;
        }

        /**
         * Index of the first answer marked correct, or -1 when none is.
         */
        public int correctAnswerIndex() {
            for (int i = 0; i < answers.size(); i++) {
                // Calling equals on Integer.valueOf(1) counts a null is_correct as wrong instead
                // of unboxing it; flags 0, null, 1, 1 give 2.
                if (Integer.valueOf(1).equals(answers.get(i).getIsCorrect())) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static class TrialAnswer {
        private String description;
        private Integer is_correct;

        public String getDescription() {
            return description;
        }

        public Integer getIsCorrect() {
            return is_correct;
        }
    }
}
