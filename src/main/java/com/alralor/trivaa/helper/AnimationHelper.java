/*
 * Lazily created singleton with two view animations. One slides a view from the right edge of the
 * default display back to its laid-out position. The other plays the fragment_enter animation
 * resource. Neither keeps state between calls.
 */
package com.alralor.trivaa.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.alralor.trivaa.R;

/**
 * Small view animations shared by the game and support screens.
 */
public class AnimationHelper {
    private static AnimationHelper instance;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized AnimationHelper getInstance() {
        if (instance == null)
            instance = new AnimationHelper();
        return instance;
    }

    /**
     * Moves the view in from the right edge of the window.
     */
    public void slideViewIn(WindowManager windowManager, View view) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The start offset is the full display width in pixels. On a 1080-pixel-wide screen the
        // view starts 1080 px to the right and animates back to 0 over 400 ms.
        view.setTranslationX(metrics.widthPixels);
        view.animate().translationX(0).setDuration(400).start();
    }

    public void playFragmentEnter(Activity activity, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fragment_enter));
    }
}
