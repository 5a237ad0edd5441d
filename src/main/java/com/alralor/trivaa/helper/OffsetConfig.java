package com.alralor.trivaa.helper;

/**
 * Shared live game state. Each nested class holds one static offset; the lower-case fields reach
 * the same static offset through an instance, so OffsetConfig.DeltaOffsets.offset and
 * OffsetConfig.deltaOffsets.offset are one value.
 */
public class OffsetConfig {
    // Last answer outcome: -600 none, 6000 correct, 6001 wrong, 6002 no answer.
    public static class AlphaOffsets {
        public static int offset;
    }

    // Connection: 3000 joined, 3001-3005 reconnecting or failed.
    public static class BetaOffsets {
        public static int offset;
    }

    // 2000 once a life was used in this game.
    public static class GammaOffsets {
        public static int offset;
    }

    // Player: -500 not joined yet, 5000 playing, 5001 watching, 5002 out but a life may help.
    public static class DeltaOffsets {
        public static int offset;
    }

    // Game phase: 4000-4007.
    public static class EpsilonOffsets {
        public static int offset;
    }

    public static final AlphaOffsets alphaOffsets = new AlphaOffsets();
    public static final BetaOffsets betaOffsets = new BetaOffsets();
    public static final GammaOffsets gammaOffsets = new GammaOffsets();
    public static final DeltaOffsets deltaOffsets = new DeltaOffsets();
    public static final EpsilonOffsets epsilonOffsets = new EpsilonOffsets();

    /**
     * Resets every value for a new game session.
     */
    public static void applyOffsets() {
        AlphaOffsets.offset = -600;
        BetaOffsets.offset = -300;
        GammaOffsets.offset = -200;
        DeltaOffsets.offset = -500;
        EpsilonOffsets.offset = -400;
    }
}
