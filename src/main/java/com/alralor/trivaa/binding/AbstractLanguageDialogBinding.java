package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the language change dialog.
 */
public abstract class GameLanguageChangeDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button changeButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView englishLabel;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView turkishLabel;

    protected GameLanguageChangeDialogBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button changeButton, TextView description, TextView englishLabel, TextView title, TextView turkishLabel) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.changeButton = changeButton;
        this.description = description;
        this.englishLabel = englishLabel;
        this.title = title;
        this.turkishLabel = turkishLabel;
    }
}
