package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the you_are_late_dialog_layout binding: the late-join message with cancel and
 * continue-watching buttons.
 */
public abstract class YouAreLateDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView messageText;

    protected YouAreLateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout background
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , android.widget.ImageView imageView15
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView15 = imageView15;
        this.messageText = messageText;
    }
}
