package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a market product row.
 */
public abstract class AbstractLifeCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView lifeCount;

    @NonNull
    public final TextView price;

    protected AbstractLifeCountBinding(Object bindingComponent, View root, int localFieldCount, TextView lifeCount, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.lifeCount = lifeCount;
        this.price = price;
    }
}
