package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.viewmodel.PaymentHistoryViewModel;

/**
 * Base binding for a payment history screen with an icon, a text, a group, a list and an included
 * header.
 */
public abstract class ActivityTransactionsBinding extends ViewDataBinding {

    @Bindable
    protected PaymentHistoryViewModel model;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Group groupView;
    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    protected ActivityTransactionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconView, Group groupView, TextView textView, ToolbarLayoutBinding toolbarBinding, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.groupView = groupView;
        this.textView = textView;
        this.toolbarBinding = toolbarBinding;
        // Registers the header as a child binding so rebinds and the lifecycle owner reach it.
        setContainedBinding(this.toolbarBinding);
        this.listView = listView;
    }

    public abstract void setModel(@Nullable PaymentHistoryViewModel model);
}
