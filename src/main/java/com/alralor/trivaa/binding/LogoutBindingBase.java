package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the logout dialog.
 */
public abstract class LogoutDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final TextView logoutText;

    protected LogoutDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button logoutButton, TextView logoutText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.logoutButton = logoutButton;
        this.logoutText = logoutText;
    }
}
