package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_profile binding: the profile form under the included toolbar, bound to a
 * ProfileEditViewModel.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.view.View changeCountry;
    @NonNull
    public final android.widget.ImageView changeProfile;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.ImageView flagIcon;
    @NonNull
    public final android.widget.ImageView editNickname;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final android.widget.ImageView imageView19;
    @NonNull
    public final android.widget.ImageView referenceCodeLocked;
    @NonNull
    public final android.widget.ImageView imgInfoReferenceCode;
    @NonNull
    public final android.widget.EditText referenceCodeInput;
    @NonNull
    public final android.widget.FrameLayout hiddenSection;
    @NonNull
    public final android.widget.ImageView countryFlag;
    @NonNull
    public final com.alralor.trivaa.binding.ToolbarLayoutBinding toolbarBinding;
    @NonNull
    public final android.widget.EditText nicknameInput;
    @NonNull
    public final android.widget.TextView referralCodeLabel;
    @NonNull
    public final android.view.View referenceCodeLayout;
    @NonNull
    public final android.widget.TextView countryLabel;
    @NonNull
    public final android.widget.TextView countryName;
    @Bindable
    protected com.alralor.trivaa.viewmodel.ProfileEditViewModel viewModel;

    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , android.view.View changeCountry
        , android.widget.ImageView changeProfile
        , android.widget.ImageView profileImage
        , android.widget.ImageView flagIcon
        , android.widget.ImageView editNickname
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , android.widget.ImageView imageView19
        , android.widget.ImageView referenceCodeLocked
        , android.widget.ImageView imgInfoReferenceCode
        , android.widget.EditText referenceCodeInput
        , android.widget.FrameLayout hiddenSection
        , android.widget.ImageView countryFlag
        , com.alralor.trivaa.binding.ToolbarLayoutBinding toolbarBinding
        , android.widget.EditText nicknameInput
        , android.widget.TextView referralCodeLabel
        , android.view.View referenceCodeLayout
        , android.widget.TextView countryLabel
        , android.widget.TextView countryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.changeCountry = changeCountry;
        this.changeProfile = changeProfile;
        this.profileImage = profileImage;
        this.flagIcon = flagIcon;
        this.editNickname = editNickname;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageView19 = imageView19;
        this.referenceCodeLocked = referenceCodeLocked;
        this.imgInfoReferenceCode = imgInfoReferenceCode;
        this.referenceCodeInput = referenceCodeInput;
        this.hiddenSection = hiddenSection;
        this.countryFlag = countryFlag;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
        this.nicknameInput = nicknameInput;
        this.referralCodeLabel = referralCodeLabel;
        this.referenceCodeLayout = referenceCodeLayout;
        this.countryLabel = countryLabel;
        this.countryName = countryName;
    }

    public abstract void setViewModel(@Nullable com.alralor.trivaa.viewmodel.ProfileEditViewModel viewModel);
}
