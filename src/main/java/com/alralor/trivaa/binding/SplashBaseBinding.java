package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the six views for subclasses. Each is assigned once in the constructor and declared
 * non-null. The constructor's argument order must match the parameter order exactly, because
 * several parameters share a type.
 */
public abstract class ConnectionErrorDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView autoConnectText;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView connectionErrorText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView trivaaLogo;

    protected ConnectionErrorDialogLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TextView autoConnectText, ConstraintLayout background, TextView connectionErrorText,
                                ImageView image, ProgressBar progress, ImageView trivaaLogo) {
        super(bindingComponent, root, localFieldCount);
        this.autoConnectText = autoConnectText;
        this.background = background;
        this.connectionErrorText = connectionErrorText;
        this.image = image;
        this.progress = progress;
        this.trivaaLogo = trivaaLogo;
    }
}
