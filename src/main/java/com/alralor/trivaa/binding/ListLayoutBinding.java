package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a list screen: an action button, a recycler view, a frame, and an included
 * header binding.
 */
public abstract class ActivityMarketBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ToolbarLayoutBinding childBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout containerFrame;

    /**
     * Parameter order differs from field order here: recyclerView comes before childBinding.
     */
    protected ActivityMarketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button actionButton
        , RecyclerView recyclerView
        , ToolbarLayoutBinding childBinding
        , FrameLayout containerFrame
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.childBinding = childBinding;
        // Runs after the field is set, so the header binding is registered with this one.
        setContainedBinding(this.childBinding);
        this.containerFrame = containerFrame;
    }

}
