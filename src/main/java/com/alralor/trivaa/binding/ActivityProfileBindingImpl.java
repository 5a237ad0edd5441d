/*
 * Binds a profile editing screen to a ProfileEditViewModel. setViewModel registers the model as
 * observed field 1. Property callbacks reach onFieldChange and each sets one bit in dirtyFlags.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. Two InverseBindingListener watchers send edits of the nickname and referral fields back
 * to the model, and a DelegatingClickListener routes save button clicks to onItemClick, which
 * calls saveProfile. An included toolbar binding is invalidated, given the lifecycle owner and
 * executed along with this one, and dirtyFlags is only read or written under the instance lock.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.alralor.trivaa.R;
import com.alralor.trivaa.ui.listener.DelegatingClickListener;
import com.alralor.trivaa.viewmodel.OthersViewModel;
import com.alralor.trivaa.viewmodel.ProfileEditViewModel;

/**
 * Binding for the account form layout. View model changes become dirty bits, and executeBindings
 * applies only the views whose bits are set.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  implements com.alralor.trivaa.ui.listener.DelegatingClickListener.ClickCallback {

    /**
     * Tells mapBindings which layouts are included and where their bindings go; built once in the
     * static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to bindings-array slots for views that have no binding expressions.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 21 is the number of view slots, so the bindings array runs from index 0 to 20.
        includes = new ViewDataBinding.IncludedLayouts(21);
        // Root slot 0 includes toolbar_layout, and its binding lands in slot 10.
        includes.setIncludes(
                0, new String[]{"toolbar_layout"}, new int[]{10}, new int[]{R.layout.toolbar_layout});
        // Views that have ids but no expressions go into slots 11 to 20, so the constructor can
        // reach them.
        viewIdMap = new SparseIntArray();
        // Each slot here must match the index the constructor reads back; guidelineLeft at 11
        // becomes the Guideline argument taken from bindings[11].
        viewIdMap.put(R.id.guidelineLeft, 11);
        viewIdMap.put(R.id.guidelineRight, 12);
        viewIdMap.put(R.id.referenceView, 13);
        viewIdMap.put(R.id.imgInfoReferenceCode, 14);
        viewIdMap.put(R.id.imgCheckReferenceCode, 15);
        viewIdMap.put(R.id.changeCountry, 16);
        viewIdMap.put(R.id.imageView19, 17);
        viewIdMap.put(R.id.changeProfile, 18);
        viewIdMap.put(R.id.editNickname, 19);
        viewIdMap.put(R.id.otpContainer, 20);
    }
    /**
     * Root view from slot 0, kept here because it is not among the arguments passed to the
     * superclass constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with callback id 1 and attached to saveButton only during a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Two-way binding that sends the text of nicknameInput to the view model on each change.
     * The edit is dropped while no view model is set.
     */
    private InverseBindingListener nicknameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs through the watcher that executeBindings installs with setTextWatcher, and
            // reads the whole current text of the field.
            String nickname = TextViewBindingAdapter.getTextString(nicknameInput);
            // Checked on every edit because the watcher is attached once, while the model can be
            // set or cleared at any time afterwards.
            if (viewModel != null) {
                viewModel.setNickname(nickname);
            }
        }
    };

    /**
     * Does the same for the text of referenceCodeInput.
     */
    private InverseBindingListener otpWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The referral field's text goes back through setReferralNickName, the same property
            // whose getter fills this field in executeBindings.
            String otp = TextViewBindingAdapter.getTextString(referenceCodeInput);
            if (viewModel != null) {
                viewModel.setReferralNickName(otp);
            }
        }
    };

    /**
     * Starts with every bit set, so nothing is skipped before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Unpacks the views found by mapBindings and hands each to the superclass by slot. The indices
     * must agree with viewIdMap and the layout tags, or a cast fails or a field gets the wrong
     * view.
     */
    private ActivityProfileBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: 0 is the toolbar and 1 is the view model.
        super(
                bindingComponent,
                root,
                2,
                (android.widget.Button) bindings[9],
                (android.view.View) bindings[16],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[19],
                (androidx.constraintlayout.widget.Guideline) bindings[11],
                (androidx.constraintlayout.widget.Guideline) bindings[12],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[14],
                (android.widget.EditText) bindings[8],
                (android.widget.FrameLayout) bindings[20],
                (android.widget.ImageView)bindings[6],
                (ToolbarLayoutBinding) bindings[10],


                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[13],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5]);

        // children
        this.saveButton.setTag(null);
        // Clears the tags the layout used to locate views, now that the views are mapped.
        this.countryFlag.setTag(null);
        this.flagIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.referenceCodeInput.setTag(null);
        this.profileImage.setTag(null);

        this.nicknameInput.setTag(null);

        this.referralCodeLabel.setTag(null);

        this.countryLabel.setTag(null);

        this.countryName.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        clickListener = new com.alralor.trivaa.ui.listener.DelegatingClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Public entry point: mapBindings walks the root into 21 slots using the includes and
     * viewIdMap tables, and the private constructor unpacks the result.
     */
    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so this reruns every binding,
            // including the one-time listener setup. It replaces any pending bits instead of
            // adding to them.
            dirtyFlags = 512;
        }

        // Called after this binding's own bits are reset, so the toolbar also does a full bind on
        // the next pass.
        toolbarBinding.invalidateAll();
        // Only schedules executeBindings; the views are not touched until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 a new instance holds before its constructor
            // calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The included toolbar can still have pending work when this binding has none.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for an unknown id lets the caller tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 35 is the generated id of the viewModel variable. Any other id is reported as not
        // handled.
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            // The cast fails with ClassCastException for any other type; null is accepted and
            // clears the model.
            setViewModel((ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration stops observing the previous model and observes the new one, so only the
     * current model can set property bits.
     */
    @Override
    public void setViewModel(@Nullable ProfileEditViewModel ViewModel) {
        // Observes the new model under local field id 1, which is the id onFieldChange checks.
        updateRegistration(1, ViewModel);
        // Assigned after registration; the watchers and onItemClick read this field directly at
        // the moment they run.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every view model mask, so every model-driven view refreshes, but
            // listeners are not attached again because 0x200 stays clear.
            dirtyFlags |= 2;
        }
        // Notifies observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true makes the base class
        // request a rebind, and false leaves the views as they are.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);

            case 1:
                return onViewModelChanged((ProfileEditViewModel) object, fieldId);

            // Unknown local ids change no bits and return false.
            default:
                break;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarLayoutBinding ToolbarLayoutBinding, int fieldId) {
        // Only a whole-object change (field 0) marks the toolbar dirty. Bit 0x1 is never tested in
        // executeBindings, which binds the toolbar on every pass anyway.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        // Any other toolbar field id returns false, so no rebind is requested from this binding.
        return false;
    }

    // fieldId values are the generated property ids of the view model
    private boolean onViewModelChanged(ProfileEditViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed, so it sets 0x2, which is in every view model
        // mask. Each other property id sets its own bit: 43→0x4, 26→0x8, 42→0x10, 51→0x20,
        // 37→0x40, 8→0x80, 1→0x100.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.referenceLabel) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.referenceCodeHint) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.countryLabel) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.countryFlag) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.countryName) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.profileImage) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }else if (fieldId == com.alralor.trivaa.BR.buttonName) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }

        // Property ids not listed here set no bit and return false, so changes to properties this
        // screen does not bind cause no rebind.
        return false;
    }

    /**
     * The values are all read from the model before any view is written, and a view is written
     * only when its mask matches. A single property change therefore touches only its own views.
     */
    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock. A change that arrives during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // binding fields
        String viewModelTrivaaName = null;
        // The getters fill locals with other names: helpIconUrl gets getDisplayNickname, trivaaImg
        // getReferralNickName, profileImg getSaveButtonText, countryLabel getReferralCodeLabel,
        // buttonText getCountryName and label getCountryLabel. Go by these getters when changing a
        // view.
        String helpIconUrl = null;
        String trivaaImg = null;
        String trivaaLabel = null;
        String profileImg = null;
        String countryLabel = null;
        String buttonText = null;
        String label = null;
        String imageUrl = null;

        // 0x3fe covers every bit except the toolbar's 0x1. Each mask below is 0x200 | 0x2 | one
        // property bit. For example, 0x282 means a full rebind, a new model, or property 8.
        if ((dirtyFlags & 0x3feL) != 0) {
            // With no view model the value stays null, and the matching view is cleared below.
            if ((dirtyFlags & 0x282L)!=0 && viewModel != null) {
                viewModelTrivaaName = viewModel.getProfileImageMedium();
            }

            // Neither value has a property bit of its own, so both refresh only on a full rebind
            // or a new model, never on a single property change.
            if ((dirtyFlags & 0x202L) != 0 && viewModel!=null) {
                helpIconUrl = viewModel.getDisplayNickname();
                trivaaImg = viewModel.getReferralNickName();
            }

                // Bit 0x8 comes from a referenceCodeHint change.
                if ((dirtyFlags & 0x20aL) != 0 && viewModel != null) {
                    trivaaLabel = viewModel.getReferralNamePlaceholder();
                }
                // Bit 0x100 comes from a buttonName change.
                if ((dirtyFlags & 0x302L) != 0 && viewModel != null) {
                    profileImg = viewModel.getSaveButtonText();
                }
                // Bit 0x4 comes from a referenceLabel change.
                if ((dirtyFlags & 0x206L) != 0 && viewModel != null) {
                    countryLabel = viewModel.getReferralCodeLabel();
                }
                // Bit 0x40 comes from a countryName change.
                if ((dirtyFlags & 0x242L) != 0 && viewModel != null) {
                    buttonText = viewModel.getCountryName();
                }

                // Bit 0x10 comes from a countryLabel change.
                if ((dirtyFlags & 0x212L) != 0 && viewModel != null) {
                    label = viewModel.getCountryLabel();
                }
                if ((dirtyFlags & 0x222L) != 0 && viewModel != null) {
                    // For example, a countryFlag change with nothing else pending leaves flags at
                    // 0x20. Only this mask and the image mask below match 0x20, so only the flag
                    // URL is read and just the two flag images reload.
                    imageUrl = viewModel.getFlagUrl();
                }
            }

            // Listeners and text watchers are attached only on a full rebind, so repeated passes
            // don't add them again.
            if ((dirtyFlags & 0x200L) != 0) {
                // The save button has no click listener until the first pass after invalidateAll
                // has run.
                this.saveButton.setOnClickListener(clickListener);
                TextViewBindingAdapter.setTextWatcher(nicknameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nicknameWatcher);
                TextViewBindingAdapter.setTextWatcher(referenceCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, otpWatcher);
            }

            if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.saveButton, profileImg);
            }
            if ((dirtyFlags & 0x222L) != 0) {
                // Both images load the same URL, which comes from property 51.
                OthersViewModel.loadImage(this.flagIcon, imageUrl, true);
                // The third argument is true for both flag images and false for the profile image
                // below.
                OthersViewModel.loadImage(this.countryFlag, imageUrl, true);
            }

            if ((dirtyFlags & 0x202L) != 0) {
                // The watchers are attached in the block above, before this text is set, so on a
                // full rebind setting the text can fire them and send the same values back to the
                // model.
                TextViewBindingAdapter.setText(this.nicknameInput, helpIconUrl);
            TextViewBindingAdapter.setText(this.referenceCodeInput, trivaaImg);
            }

            if ((dirtyFlags & 0x282L) != 0) {
                OthersViewModel.loadImage(this.profileImage, viewModelTrivaaName, false);
            }
                if ((dirtyFlags & 0x20aL) != 0) {
                    this.referenceCodeInput.setHint(trivaaLabel);
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    // The countryLabel view gets the referral code label, and referralCodeLabel
                    // below gets the country label.
                    TextViewBindingAdapter.setText(this.countryLabel, countryLabel);
                }
                if ((dirtyFlags & 0x212L) != 0) {
                    TextViewBindingAdapter.setText(this.referralCodeLabel, label);
                }
                if ((dirtyFlags & 0x242L) != 0) {
                    TextViewBindingAdapter.setText(this.countryName, buttonText);
                }

                // The included toolbar is bound on every pass, whatever bits are set.
                executeBindingsOn(toolbarBinding);
            }

            /**
             * Called by clickListener, the DelegatingClickListener made with id 1, when saveButton
             * is clicked.
             */
            @Override
            public final void onItemClick(int viewId, android.view.View view) {

                // The field is read once, so the null check and the call use the same model.
                // viewId is ignored, and a click with no model does nothing.
                final ProfileEditViewModel viewModel =
                        this.viewModel;
                // viewModel != null
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.saveProfile();
                }
            }
}
