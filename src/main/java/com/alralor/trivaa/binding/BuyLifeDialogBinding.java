package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the buy_life_dialog_layout binding: the use-a-life dialog.
 */
public abstract class BuyLifeDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final android.widget.TextView hurryText;
    @NonNull
    public final android.widget.TextView useLifeButton;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView livesText;
    @NonNull
    public final android.widget.TextView timeOutText;
    @NonNull
    public final android.widget.Button useButton;

    protected BuyLifeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout background
        , android.widget.TextView hurryText
        , android.widget.TextView useLifeButton
        , android.widget.ImageView imageView15
        , android.widget.TextView livesText
        , android.widget.TextView timeOutText
        , android.widget.Button useButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.hurryText = hurryText;
        this.useLifeButton = useLifeButton;
        this.imageView15 = imageView15;
        this.livesText = livesText;
        this.timeOutText = timeOutText;
        this.useButton = useButton;
    }
}
