package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the history layout: a list, an included header and a frame.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding containedBinding;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount, ToolbarLayoutBinding containedBinding, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.containedBinding = containedBinding;
        // Registers the header as a child binding so rebinds and the lifecycle owner reach it.
        setContainedBinding(this.containedBinding);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
