package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a market product row.
 */
public abstract class LifeLayoutRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView lifeCount;

    @NonNull
    public final TextView price;

    protected LifeLayoutRowBinding(Object bindingComponent, View root, int localFieldCount, TextView lifeCount, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.lifeCount = lifeCount;
        this.price = price;
    }
}
