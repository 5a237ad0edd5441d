package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the invite dialog.
 */
public abstract class InviteDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView referralLabel;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final TextView titleText;

    protected InviteDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText, TextView nicknameText, TextView referralLabel, Button shareButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.nicknameText = nicknameText;
        this.referralLabel = referralLabel;
        this.shareButton = shareButton;
        this.titleText = titleText;
    }
}
