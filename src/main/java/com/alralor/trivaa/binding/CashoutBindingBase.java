package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog shown when the balance is below the cash-out minimum.
 */
public abstract class NoCashoutDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView cashoutText;

    @NonNull
    public final TextView moneyText;

    protected NoCashoutDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, TextView cashoutText, TextView moneyText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.cashoutText = cashoutText;
        this.moneyText = moneyText;
    }
}
