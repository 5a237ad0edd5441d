package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the cashout_dialog_layout binding: the cash-out confirmation dialog.
 */
public abstract class CashoutDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;
    @NonNull
    public final android.widget.Button cancel;
    @NonNull
    public final android.widget.Button cashout;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView currencyRate;

    protected CashoutDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout background
        , android.widget.Button cancel
        , android.widget.Button cashout
        , android.widget.TextView description
        , android.widget.ImageView imageView15
        , android.widget.TextView money
        , android.widget.TextView currencyRate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.cancel = cancel;
        this.cashout = cashout;
        this.description = description;
        this.imageView15 = imageView15;
        this.money = money;
        this.currencyRate = currencyRate;
    }
}
