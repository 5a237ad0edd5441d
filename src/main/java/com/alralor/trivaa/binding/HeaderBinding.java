package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the toolbar_layout binding that screens include: the back button, the optional add
 * button and the title.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * Hidden unless a screen shows it (the new-ticket button of the support list).
     */
    @NonNull
    public final android.widget.ImageView container;
    @NonNull
    public final android.widget.TextView titleText;

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView container
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.titleText = titleText;
    }
}
