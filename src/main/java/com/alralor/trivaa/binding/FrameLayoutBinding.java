package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only named view is a FrameLayout container.
 */
public abstract class ActivitySupportBinding extends ViewDataBinding{

    @NonNull
    public final FrameLayout container;

    protected ActivitySupportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
