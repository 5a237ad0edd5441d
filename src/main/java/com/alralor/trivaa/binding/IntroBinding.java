package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-h550dp/pager_layout, which has the same slots as the default file.
 */
public class PagerLayoutBindingH550dpImpl extends PagerLayoutBindingImpl {

    public PagerLayoutBindingH550dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
