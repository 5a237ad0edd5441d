/*
 * Holds final references to the ten views of the landing offer card: three LandingButton views, a
 * close and an icon ImageView, the title, subtitle and restore-button TextViews, and two
 * Guidelines. A layout subclass finds the views and passes them to the protected constructor in
 * its parameter order. The constructor stores them once, so callers read them directly and no
 * binding logic lives here.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_landing binding: the premium offer card with its three product buttons.
 */
public abstract class ActivityLandingBinding extends ViewDataBinding {
    @NonNull
    public final com.alralor.trivaa.view.LandingButton landingButton1;
    @NonNull
    public final com.alralor.trivaa.view.LandingButton landingButton2;
    @NonNull
    public final com.alralor.trivaa.view.LandingButton landingButton3;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView restoreButtonText;
    /**
     * left and right are ConstraintLayout Guidelines, which only position the other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline left;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline right;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Parameter order, not slot order, decides which field each view fills. The subclass maps slot
     * 7 to subtitle, for example.
     */
    protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.alralor.trivaa.view.LandingButton landingButton1
        , com.alralor.trivaa.view.LandingButton landingButton2
        , com.alralor.trivaa.view.LandingButton landingButton3
        , android.widget.ImageView close
        , android.widget.TextView subtitle
        , android.widget.ImageView icon
        , android.widget.TextView restoreButtonText
        , androidx.constraintlayout.widget.Guideline left
        , androidx.constraintlayout.widget.Guideline right
        , android.widget.TextView title
    ) {
        // Java needs the base constructor first, and it receives the subclass's observed-field
        // count, which is 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.landingButton1 = landingButton1;
        this.landingButton2 = landingButton2;
        this.landingButton3 = landingButton3;
        this.close = close;
        this.subtitle = subtitle;
        this.icon = icon;
        this.restoreButtonText = restoreButtonText;
        this.left = left;
        this.right = right;
        this.title = title;
    }
}
