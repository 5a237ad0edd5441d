/*
 * Static helpers that each replace a few lines of view or drawable code, branching on
 * Build.VERSION.SDK_INT to pick the newer platform call or its older equivalent.
 * getAdaptiveRippleDrawable ties the drawable helpers together: it derives a pressed shade with
 * darker and gives it either to a ripple bounded by getRippleMask or to a state list from
 * getStateListDrawable. No state is kept between calls.
 */
package com.vansuita.pickimage.util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Helpers that shorten some view and drawable code to single calls.
 */

@SuppressWarnings("ResourceType")
public class Util {

    /**
     * Uses setBackground where the running API level has it and the older setter otherwise; both
     * apply the same drawable.
     */
    @TargetApi(16)
    public static void background(View view, Drawable background){
        if(Build.VERSION.SDK_INT >= 16)
            view.setBackground(background);
        else
            view.setBackgroundDrawable(background);
    }

    /**
     * Sets how dark the area behind the dialog gets, from 0 (no dim) to 1 (fully dark). The
     * dialog's window must already exist.
     */
    public static void setDimAmount(float dimAmount, Dialog dialog){
        // Below API 14 the value goes through the window's layout attributes instead of the direct
        // setter.
        if(Build.VERSION.SDK_INT >= 14)
            dialog.getWindow().setDimAmount(dimAmount);
        else{
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.dimAmount = dimAmount;
            // Writing the attributes back through setAttributes is what makes the window apply the
            // new dim amount.
            dialog.getWindow().setAttributes(params);
        }
    }

    /** Shows the view when visible is true, and removes it from the layout (GONE) otherwise. */
    public static void visible(View view, boolean visible){
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts drawable resource res on one side of the text. A where of 0 or less keeps it at the
     * start. A positive value that matches none of the four gravities clears every side.
     */
    @SuppressWarnings({"SuspiciousNameCombination", "deprecation"})
    public static void setIcon(TextView view, int res, int where){
        // Without a gravity the drawable stays at the start
        int left = res, right = 0, bottom = 0, top = 0;

        // Gravities are compared exactly, so a combined value such as LEFT | TOP matches no side;
        // with where = Gravity.TOP only top gets res, and the centring below then runs.
        if(where > 0){
            left = where == Gravity.LEFT? res : 0;
            right = where == Gravity.RIGHT? res : 0;
            bottom = where == Gravity.BOTTOM? res : 0;
            top = where == Gravity.TOP? res : 0;
        }

        // From API 17, left and right mean start and end, so they swap in right-to-left layouts.
        if(Build.VERSION.SDK_INT >= 17)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
        else
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        // Centres the text when the drawable sits above or below it.
        if((bottom + top) != 0)
            view.setGravity(Gravity.CENTER);
    }

    /**
     * Builds a pressable background in the shade from darker(color). On Lollipop and up it is a ripple
     * bounded by a rounded mask, otherwise a state list.
     */
    public static Drawable getAdaptiveRippleDrawable(int color){
        if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ) {
            Drawable mask = getRippleMask(color);
            // With a null content layer nothing is drawn at rest; the mask only limits where the
            // ripple spreads, and the ripple colour is darker(color), so 0xFF808080 gives
            // 0xFF737373.
            return new RippleDrawable(ColorStateList.valueOf(darker(color)), mask, null);
        } else {
            // Below Lollipop the background is solid: color at rest, and darker(color) while
            // pressed, focused or activated.
            return getStateListDrawable(color, darker(color));
        }
    }

    private static Drawable getRippleMask(int color){
        // Eight values: an x and a y radius for each of the four corners, all 3 px.
        float[] outerR = new float[8];
        Arrays.fill(outerR, 3);
        // Null inset and inner radii give a filled rounded rectangle with no hole in it.
        RoundRectShape r = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        // The colour makes the shape opaque; a ripple mask uses only its shape and alpha.
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Each state gets its own ColorDrawable, so no drawable is shared between states.
     */
    private static StateListDrawable getStateListDrawable(int color, int darkerColor){
        StateListDrawable shape = new StateListDrawable();
        // The first matching state wins, so the darker states must be added before the plain
        // colour.
        shape.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(darkerColor));
        shape.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(darkerColor));
        shape.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(darkerColor));
        shape.addState(new int[]{}, new ColorDrawable(color));
        shape.addState(StateSet.WILD_CARD, new ColorDrawable(color));
        return shape;
    }

    /**
     * Scales each channel to 90%, truncates, and forces alpha to 255. For example 0x80808080
     * becomes 0xFF737373, since 0.9 × 128 = 115.2 and 115 is 0x73.
     */
    public static int darker(int color){
        return Color.rgb((int)(0.9 * Color.red(color)),
                (int)(0.9 * Color.green(color)),
                (int)(0.9 * Color.blue(color)));
    }


}
