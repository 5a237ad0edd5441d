/*
 * Static ints that several screens read and write for the current game, with no locking. reset
 * sets each one to a negative sentinel outside its live range.
 */
package com.alralor.trivaa.helper;

/**
 * Shared live game state. Each nested class holds one static value.
 */
public class GameState {
    // Last answer outcome: -600 none, 6000 correct, 6001 wrong, 6002 no answer.
    public static class AnswerResult {
        public static int value;
    }

    // Connection: 3000 joined, 3001-3005 reconnecting or failed.
    public static class Connection {
        public static int value;
    }

    // 2000 once a life was used in this game.
    public static class LifeUsed {
        public static int value;
    }

    // Player: -500 not joined yet, 5000 playing, 5001 watching, 5002 out but a life may help.
    public static class PlayerStatus {
        public static int value;
    }

    // Game phase: 4000-4007.
    public static class Phase {
        public static int value;
    }

    /**
     * Resets every value for a new game session.
     */
    public static void reset() {
        // Each sentinel lies outside its class's live codes, e.g. Connection -300 against
        // 3000-3005, so a reset value is never mistaken for a real state.
        AnswerResult.value = -600;
        Connection.value = -300;
        LifeUsed.value = -200;
        PlayerStatus.value = -500;
        Phase.value = -400;
    }
}
