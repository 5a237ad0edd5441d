/*
 * Exposes the RoundedCornerButton styleable array under a nested Styleable name, as a direct alias
 * of the R entry.
 */
package com.alralor.trivaa;

/**
 * Names for generated resource arrays used by custom views.
 */
public final class AppResources {
    public static final class Styleable {
        // RoundedCornerButton: index 0 the colour string, index 1 the corner radius.
        public static final int[] RoundedCornerButton = R.styleable.RoundedCornerButton;
    }
}
