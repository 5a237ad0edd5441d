package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a screen with a title text under an included header.
 */
public abstract class ActivityTermsAndPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    protected ActivityTermsAndPrivacyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ToolbarLayoutBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        // Registers the header as a child binding so rebinds and the lifecycle owner reach it.
        setContainedBinding(this.toolbarBinding);
    }
}
