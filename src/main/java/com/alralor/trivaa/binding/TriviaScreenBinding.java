package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_wallet binding: the PayPal cash-out form under the toolbar and the wallet
 * tabs, bound to a WalletViewModel and the localized strings.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText answerInput;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final com.alralor.trivaa.binding.TabLayoutBaseBinding toolbarInclude;
    @NonNull
    public final android.widget.ImageView frame;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final android.widget.FrameLayout answersContainer;
    @NonNull
    public final com.alralor.trivaa.view.customview.RoundedCornerButton submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group viewGroup;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.ImageView textLabel;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final com.alralor.trivaa.binding.ToolbarLayoutBinding headerInclude;
    @Bindable
    protected androidx.collection.ArrayMap<java.lang.String, java.lang.String> mLocalizedStrings;
    @Bindable
    protected com.alralor.trivaa.viewmodel.WalletViewModel mViewModel;

    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.TextView titleText
        , android.widget.EditText answerInput
        , android.widget.TextView emailLabel
        , com.alralor.trivaa.binding.TabLayoutBaseBinding toolbarInclude
        , android.widget.ImageView frame
        , android.widget.TextView questionText
        , android.widget.TextView scoreText
        , android.widget.TextView counterText
        , android.widget.FrameLayout answersContainer
        , com.alralor.trivaa.view.customview.RoundedCornerButton submitButton
        , androidx.constraintlayout.widget.Group viewGroup
        , android.widget.ImageView rightIcon
        , android.widget.ImageView textLabel
        , android.widget.Button secondaryButton
        , com.alralor.trivaa.binding.ToolbarLayoutBinding headerInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.answerInput = answerInput;
        this.emailLabel = emailLabel;
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(this.toolbarInclude);
        this.frame = frame;
        this.questionText = questionText;
        this.scoreText = scoreText;
        this.counterText = counterText;
        this.answersContainer = answersContainer;
        this.submitButton = submitButton;
        this.viewGroup = viewGroup;
        this.rightIcon = rightIcon;
        this.textLabel = textLabel;
        this.secondaryButton = secondaryButton;
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
    }

    public abstract void setLocalizedStrings(@Nullable androidx.collection.ArrayMap<java.lang.String, java.lang.String> localizedStrings);

    public abstract void setViewModel(@Nullable com.alralor.trivaa.viewmodel.WalletViewModel viewModel);
}
