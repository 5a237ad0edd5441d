package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout with a list under an included header.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    protected ActivityFaqBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ToolbarLayoutBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        // Registers the header as a child binding so rebinds and the lifecycle owner reach it.
        setContainedBinding(this.toolbarBinding);
    }
}
