/*
 * Binds the others screen's layout to an OthersViewModel. The inflated views are collected once
 * into a slot array and cast into typed fields. After that, changes to the view model, to its
 * texts object or to that object's premium ObservableBoolean each OR a bit into one shared dirty
 * mask and request a rebind. executeBindings later takes a snapshot of the mask, calls only the
 * getters whose bits are set and writes the matching views. Every read or write of mDirtyFlags
 * happens under the instance lock, while views are touched outside it. Observation always follows
 * whichever texts object the current view model holds, because it is registered again on each
 * pass.
 */
package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.alralor.trivaa.R;
import com.alralor.trivaa.viewmodel.OthersViewModel;

/**
 * Keeps no copies of bound values between passes. Each pass recomputes what it needs from the
 * current view model, so only the bit mask carries state from one change to the next rebind.
 */
public class ActivityOthersBindingImpl extends ActivityOthersBinding {

    /**
     * Set to null in the static block and passed to mapBindings as the table of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once in the static block and shared by every instance. mapBindings uses it to place
     * views that have an id but no expression into their slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of what must be rebound. It starts all ones, so nothing is skipped before the
     * constructor's invalidateAll narrows it to 0x8000000. Bits 0x10000000 and above are only ever
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Final and assigned once in the private constructor. executeBindings never writes to it.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    /**
     * 53 is the size of the slot array. It must stay one above the highest index read below (52)
     * or mapBindings will not have room for every view.
     */
    public ActivityOthersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array from the inflated tree before delegating, so the private
        // constructor only has to cast each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    /**
     * A slot the layout leaves empty casts to null without error, but a view of a different class
     * in a slot throws ClassCastException here, during construction.
     */
    private ActivityOthersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: texts in slot 0 and the
        // premium flag in slot 1. Each argument's position must match the parameter order of
        // ActivityOthersBinding, and each index must match the slot the layout assigns.
        super(bindingComponent, view, 2,
                (ConstraintLayout) bindings[50],
                (Barrier) bindings[26],
                (Switch) bindings[12],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[40],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[46],
                (Group) bindings[7],
                (Guideline) bindings[27],
                (Guideline) bindings[28],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[31],
                (TextView) bindings[17],
                (ConstraintLayout) bindings[42],
                (ImageView) bindings[43],
                (ImageView) bindings[45],
                (ImageView) bindings[39],
                (ImageView) bindings[41],
                (ImageView) bindings[30],
                (ImageView) bindings[32],
                (ImageView) bindings[34],
                (ImageView) bindings[37],
                (ImageView) bindings[47],
                (ImageView) bindings[51],
                (ImageView) bindings[49],
                (ConstraintLayout) bindings[48],
                (ConstraintLayout) bindings[44],
                (TextView) bindings[14],
                (ConstraintLayout) bindings[36],
                (Button) bindings[24],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (ImageView) bindings[25],
                (TextView) bindings[5],
                (TextView) bindings[23],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[29],
                (ImageView) bindings[1],
                (TextView) bindings[15],
                (ConstraintLayout) bindings[38],
                (TextView) bindings[18],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[35],
                (TextView) bindings[4],
                (TextView) bindings[22],
                (FlexboxLayout) bindings[52],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[33]
        );
        // Views bound by expression have their tags cleared once mapped. Views numbered 25 and up
        // are only looked up by id and keep theirs.
        this.toggleSwitch.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.contentGroup.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.inviteButton.setTag(null);
        this.nameText.setTag(null);
        // Slot 0 is always the layout's root ScrollView. It is stored here because the parent
        // constructor is not given it as a field.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.codeText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeText.setTag(null);
        this.progressText.setTag(null);
        this.percentText.setTag(null);
        this.accountTypeText.setTag(null);
        this.totalText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        // Attaches this binding to the root view, which is how the binding is found again from
        // that view.
        setRootTag(view);
        // Makes the first pass bind every view, even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is this instance, the same one used by every flag writer and by the snapshot in
        // executeBindings.
        synchronized (this) {
            // Assigned rather than OR'd. This is enough because 0x8000000 is in every mask tested
            // in executeBindings, so all views are rebound.
            mDirtyFlags = 0x8000000L;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use, so a concurrent field change is
        // not missed.
        synchronized (this) {
            // Any bit counts, including 0x8000000 from invalidateAll and 0x4 from setViewModel.
            // executeBindings resets the field to 0, so this returns false right after a pass
            // until something is marked again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is handled here. Any other id returns false so the caller knows the variable
        // was not taken.
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            setViewModel((OthersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is part of every view mask, so a new or null view model refreshes every bound view
     * on the next pass.
     */
    @Override
    public void setViewModel(@Nullable OthersViewModel viewModel) {
        // The field is written before the bit is raised, so any pass that sees bit 0x4 also reads
        // the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed rather than assigned, so bits already pending from field changes are kept.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the view
        // model change.
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        // The pass this leads to calls updateRegistration with the new view model's texts object,
        // which moves slots 0 and 1 off the old one.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Slot 0 is the texts object and slot 1
     * is its premium flag. Returning true marks a rebind as needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only two slots were declared to the parent constructor, so any other value falls to the
        // default branch and returns false.
        switch (localFieldId) {
            case 0:
                // Each cast matches the type that executeBindings passes to updateRegistration for
                // that slot: the texts object for 0 and its ObservableBoolean for 1.
                return onChangeViewModelTexts((OthersViewModel.OthersState) object, fieldId);
            case 1:
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each property id reported by the texts object to its own dirty bit, 0x8 through
     * 0x4000000, one bit per field. BR._all sets 0x1, which every view mask contains, so a
     * whole-object change refreshes every view. An id not listed returns false and schedules no
     * rebind.
     */
    private boolean onChangeViewModelTexts(OthersViewModel.OthersState ViewModelTexts, int fieldId) {
        // No two branches share a bit, so several field changes that arrive between passes add up
        // to one mask and are all applied in a single pass.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.profileImage) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.countryFlag) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.userName) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.standardAccount) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.premiumEndDate) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.manageSubscriptions) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.profile) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.history) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.wallet) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.money) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.soundSwitch) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.sound) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.language) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.rate) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.contact) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.howToPlay) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.intro) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.facebook) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.instagram) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.faq) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.terms) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.privacy) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.visitor) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.logIn) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // Reached for any property id without a branch. A change to such a property leaves the
        // views as they are.
        return false;
    }

    /**
     * ObservableBoolean reports every change as BR._all, so this is the only id that can arrive
     * here. It sets 0x2, which only the content group's mask uses.
     */
    private boolean onChangeObservableBoolean(ObservableBoolean premiumAccount, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other id leaves the mask unchanged and reports no change.
        return false;
    }

    /**
     * Applies pending changes to the views. Each field bit is paired with 0x1 (the texts object as
     * a whole), 0x4 (the view model) and 0x8000000 (invalidateAll). For example, 0x8040005 =
     * 0x8000000 | 0x40000 | 0x4 | 0x1, where 0x40000 is the bit set for field 31. So the
     * how-to-play label is refreshed when that field, the texts object, the view model or
     * everything changes.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero and takes its value only from the locked snapshot below.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // then sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass uses the same view model even if
        // setViewModel runs in the meantime.
        OthersViewModel viewModel = this.viewModel;
        // These defaults are what a view receives when texts is null: null text, an unchecked
        // switch, and false for both the visitor flag and the premium flag.
        int contentGroupVisibility = 0;
        String viewModelHowToPlayLabel = null;
        String viewModelProfileImageUrl = null;
        String viewModelFaqLabel = null;
        String viewModelProfileLabel = null;
        String viewModelNickname = null;
        String viewModelRepeatIntroLabel = null;
        String viewModelTermsLabel = null;
        String viewModelManageSubscriptionsLabel = null;
        String viewModelCountText = null;
        String viewModelWalletLabel = null;
        boolean viewModelSoundOff = false;
        String viewModelPremiumStatusLabel = null;
        String viewModelFacebookLink = null;
        String viewModelAuthButtonLabel = null;
        String viewModelHistoryLabel = null;
        String viewModelInstagramLink = null;
        String viewModelFlagUrl = null;
        String viewModelSoundLabel = null;
        String viewModelRateUsLabel = null;
        boolean viewModelIsVisitor = false;
        String viewModelAccountTypeLabel = null;
        String viewModelLanguageName = null;
        String viewModelContactUsLabel = null;
        String viewModelMoneyText = null;

        // 0xfffffff covers bits 0–27, every flag that can be stored, so this block is skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Stays null when there is no view model, and every getter below is then skipped.
            OthersViewModel.OthersState texts = null;
            if (viewModel != null) {
                // optionsState is read as a field rather than through a getter, on every pass that
                // reaches this block.
                texts = viewModel.optionsState;
            }
            // Must run before any getter is read. If the view model now holds a different texts
            // object, observation moves to it and listeners on the old one stop marking this
            // binding dirty.
            updateRegistration(0, texts);

            // A null view model or null texts leaves every value at null or false. The matching
            // views are then cleared rather than keeping stale content.
            if ((dirtyFlags & 0x8040005L) != 0) {
                if (texts != null) {
                    viewModelHowToPlayLabel = texts.getHowToPlayLabel();
                }
            }
            if ((dirtyFlags & 0x800000dL) != 0) {
                if (texts != null) {
                    viewModelProfileImageUrl = texts.getProfileImageUrl();
                }
            }
            if ((dirtyFlags & 0x8400005L) != 0) {
                if (texts != null) {
                    viewModelFaqLabel = texts.getFaqLabel();
                }
            }
            if ((dirtyFlags & 0x8000205L) != 0) {
                if (texts != null) {
                    viewModelProfileLabel = texts.getProfileLabel();
                }
            }
            if ((dirtyFlags & 0x8000025L) != 0) {
                if (texts != null) {
                    viewModelNickname = texts.getNickname();
                }
            }
            if ((dirtyFlags & 0x8080005L) != 0) {
                if (texts != null) {
                    viewModelRepeatIntroLabel = texts.getRepeatIntroLabel();
                }
            }
            if ((dirtyFlags & 0x8800005L) != 0) {
                if (texts != null) {
                    viewModelTermsLabel = texts.getTermsLabel();
                }
            }
            if ((dirtyFlags & 0x8000105L) != 0) {
                if (texts != null) {
                    viewModelManageSubscriptionsLabel = texts.getManageSubscriptionsLabel();
                }
            }
            // The privacy label is held in viewModelCountText and ends up in countText.
            if ((dirtyFlags & 0x9000005L) != 0) {
                if (texts != null) {
                    viewModelCountText = texts.getPrivacyLabel();
                }
            }
            if ((dirtyFlags & 0x8000805L) != 0) {
                if (texts != null) {
                    viewModelWalletLabel = texts.getWalletLabel();
                }
            }
            // This boolean drives the switch below, so true means the switch is shown checked.
            if ((dirtyFlags & 0x8002005L) != 0) {
                if (texts != null) {
                    viewModelSoundOff = texts.isSoundOff();
                }
            }
            if ((dirtyFlags & 0x8000085L) != 0) {
                if (texts != null) {
                    viewModelPremiumStatusLabel = texts.getPremiumStatusLabel();
                }
            }
            if ((dirtyFlags & 0x8100005L) != 0) {
                if (texts != null) {
                    viewModelFacebookLink = texts.getFacebookLink();
                }
            }
            // Only the auth label depends on bit 0x4000000, so a logIn change triggers this getter
            // and nothing else.
            if ((dirtyFlags & 0xc000005L) != 0) {
                if (texts != null) {
                    viewModelAuthButtonLabel = texts.getAuthButtonLabel();
                }
            }
            if ((dirtyFlags & 0x8000405L) != 0) {
                if (texts != null) {
                    viewModelHistoryLabel = texts.getHistoryLabel();
                }
            }
            if ((dirtyFlags & 0x8200005L) != 0) {
                if (texts != null) {
                    viewModelInstagramLink = texts.getInstagramLink();
                }
            }
            if ((dirtyFlags & 0x8000015L) != 0) {
                if (texts != null) {
                    viewModelFlagUrl = texts.getFlagUrl();
                }
            }
            if ((dirtyFlags & 0x8004005L) != 0) {
                if (texts != null) {
                    viewModelSoundLabel = texts.getSoundLabel();
                }
            }
            if ((dirtyFlags & 0x8010005L) != 0) {
                if (texts != null) {
                    viewModelRateUsLabel = texts.getRateUsLabel();
                }
            }
            // The visitor flag feeds only the button background call, which gets false whenever
            // texts is null.
            if ((dirtyFlags & 0xa000005L) != 0) {
                if (texts != null) {
                    viewModelIsVisitor = texts.isVisitor();
                }
            }
            if ((dirtyFlags & 0x8000045L) != 0) {
                if (texts != null) {
                    viewModelAccountTypeLabel = texts.getAccountTypeLabel();
                }
            }
            // This mask also includes 0x2, so the group updates when the premium ObservableBoolean
            // itself flips, not only when the texts object changes.
            if ((dirtyFlags & 0x8000007L) != 0) {
                ObservableBoolean premiumAccount = null;
                if (texts != null) {
                    premiumAccount = texts.premiumAccount;
                }
                // Slot 1 follows whichever ObservableBoolean the current texts object holds. A
                // null argument just drops the old registration.
                updateRegistration(1, premiumAccount);
                boolean premiumAccountGet = false;
                if (premiumAccount != null) {
                    premiumAccountGet = premiumAccount.get();
                }
                if (premiumAccountGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
                // the group is shown only while the flag is set
                contentGroupVisibility = premiumAccountGet ? 0 : 8;
            }
            // Read only for detailText, when bit 0x8000 from the language field is set, or one of
            // the shared bits is.
            if ((dirtyFlags & 0x8008005L) != 0) {
                if (texts != null) {
                    viewModelLanguageName = texts.getLanguageName();
                }
            }
            if ((dirtyFlags & 0x8020005L) != 0) {
                if (texts != null) {
                    viewModelContactUsLabel = texts.getContactUsLabel();
                }
            }
            // The money text is bound to codeText. Its bit 0x1000 comes from the money field.
            if ((dirtyFlags & 0x8001005L) != 0) {
                if (texts != null) {
                    viewModelMoneyText = texts.getMoneyText();
                }
            }
        }
        // Each setter reuses the exact mask its value was read under. A value left at its default
        // because its block was skipped is therefore never written to a view.
        if ((dirtyFlags & 0x8002005L) != 0) {
            // The checked state mirrors isSoundOff directly, so a true value leaves the switch on
            // while sound is off.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelSoundOff);
        }
        if ((dirtyFlags & 0x8020005L) != 0) {
            // With no texts object the label is null, and TextView shows nothing for null text.
            TextViewBindingAdapter.setText(this.titleText, viewModelContactUsLabel);
        }
        if ((dirtyFlags & 0x8000015L) != 0) {
            // iconImage and badgeIcon both go through the same static helper, differing only in
            // the boolean: true here, false for the profile image.
            OthersViewModel.loadImage(this.iconImage, viewModelFlagUrl, true);
        }
        // With no texts or no flag, premiumAccountGet stays false and the group ends up hidden (8
        // rather than 0).
        if ((dirtyFlags & 0x8000007L) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden group takes up no layout space.
            this.contentGroup.setVisibility(contentGroupVisibility);
        }
        if ((dirtyFlags & 0x8000405L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelHistoryLabel);
        }
        if ((dirtyFlags & 0x8040005L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHowToPlayLabel);
        }
        if ((dirtyFlags & 0x8008005L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelLanguageName);
        }
        // The invite button takes two separate bindings. Its background follows isVisitor (bit
        // 0x2000000) and its text follows the auth label (bit 0x4000000), so one can update
        // without the other.
        if ((dirtyFlags & 0xa000005L) != 0) {
            OthersViewModel.bindButtonBackground(this.inviteButton, viewModelIsVisitor);
        }
        if ((dirtyFlags & 0xc000005L) != 0) {
            // Writes the button's text independently of the background set just above, since each
            // call has its own mask.
            TextViewBindingAdapter.setText(this.inviteButton, viewModelAuthButtonLabel);
        }
        if ((dirtyFlags & 0x8000105L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelManageSubscriptionsLabel);
        }
        if ((dirtyFlags & 0x8001005L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelMoneyText);
        }
        // premiumEndDate sets 0x80, which lies only in 0x8000085, so that change rewrites timeText
        // alone, with getPremiumStatusLabel.
        if ((dirtyFlags & 0x8000085L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelPremiumStatusLabel);
        }
        if ((dirtyFlags & 0x9000005L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCountText);
        }
        if ((dirtyFlags & 0x8000205L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelProfileLabel);
        }
        if ((dirtyFlags & 0x800000dL) != 0) {
            // A null URL, from a missing texts object or an unset image, is passed to loadImage
            // unchanged.
            OthersViewModel.loadImage(this.badgeIcon, viewModelProfileImageUrl, false);
        }
        if ((dirtyFlags & 0x8010005L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, viewModelRateUsLabel);
        }
        if ((dirtyFlags & 0x8080005L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, viewModelRepeatIntroLabel);
        }
        if ((dirtyFlags & 0x8004005L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, viewModelSoundLabel);
        }
        if ((dirtyFlags & 0x8000045L) != 0) {
            TextViewBindingAdapter.setText(this.accountTypeText, viewModelAccountTypeLabel);
        }
        if ((dirtyFlags & 0x8800005L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, viewModelTermsLabel);
        }
        if ((dirtyFlags & 0x8100005L) != 0) {
            // firstLabel shows the string returned by getFacebookLink as its text.
            TextViewBindingAdapter.setText(this.firstLabel, viewModelFacebookLink);
        }
        if ((dirtyFlags & 0x8400005L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelFaqLabel);
        }
        if ((dirtyFlags & 0x8200005L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelInstagramLink);
        }
        if ((dirtyFlags & 0x8000025L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, viewModelNickname);
        }
        if ((dirtyFlags & 0x8000805L) != 0) {
            // This is the last write of the pass. All views have been updated from one snapshot,
            // and any bit raised meanwhile waits in mDirtyFlags for the next pass.
            TextViewBindingAdapter.setText(this.fifthLabel, viewModelWalletLabel);
        }
    }

    static {
        // There are no included layouts, so the binding holds no child bindings.
        sIncludes = null;
        // Maps view ids to slots 25–52. These are the views that have an id but no bound
        // expression. The numbers must agree with the indices cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.othersBackground, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.guidelineLeft, 27);
        sViewsWithIds.put(R.id.guidelineRight, 28);
        // SparseIntArray.put replaces the value for a key already present, so a repeated id would
        // leave its earlier slot unfilled after mapping.
        sViewsWithIds.put(R.id.profileConstraintLayout, 29);
        sViewsWithIds.put(R.id.imageView5, 30);
        sViewsWithIds.put(R.id.historyConstraintLayout, 31);
        sViewsWithIds.put(R.id.imageView6, 32);
        sViewsWithIds.put(R.id.walletConstraintLayout, 33);
        sViewsWithIds.put(R.id.imageView7, 34);
        sViewsWithIds.put(R.id.soundConstraintLayout, 35);
        sViewsWithIds.put(R.id.languageConstraintLayout, 36);
        sViewsWithIds.put(R.id.imageView9, 37);
        sViewsWithIds.put(R.id.rateUsConstraintLayout, 38);
        sViewsWithIds.put(R.id.imageView12, 39);
        sViewsWithIds.put(R.id.contactUsConstraintLayout, 40);
        sViewsWithIds.put(R.id.imageView13, 41);
        sViewsWithIds.put(R.id.howToPlayConstraintLayout, 42);
        sViewsWithIds.put(R.id.imageView10, 43);
        sViewsWithIds.put(R.id.introConstraintLayout, 44);
        sViewsWithIds.put(R.id.imageView11, 45);
        sViewsWithIds.put(R.id.facebookConstraint, 46);
        sViewsWithIds.put(R.id.imgFacebook, 47);
        sViewsWithIds.put(R.id.instagramConstraint, 48);
        sViewsWithIds.put(R.id.imgInstagram, 49);
        sViewsWithIds.put(R.id.FaqConstraint, 50);
        sViewsWithIds.put(R.id.imgFaq, 51);
        sViewsWithIds.put(R.id.termsAndPrivacy, 52);
    }
}
