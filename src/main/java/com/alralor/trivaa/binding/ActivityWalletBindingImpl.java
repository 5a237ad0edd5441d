/*
 * Binds the cash-out layout to a WalletViewModel and a string map, and keeps the e-mail field
 * two-way. Values flow from model to view through executeBindings and from view to model through
 * textListener. Setters and observable callbacks only OR bits into the flag word and request a
 * rebind. A later executeBindings snapshots those bits, reloads just the values they cover, writes
 * them to the views and then runs both includes. The view model is watched as a whole, while its
 * paypalEmail field is re-registered on each pass that reads it. The includes follow every
 * invalidation, lifecycle change and pending-work query.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the PayPal cash-out layout to a WalletViewModel and a localized string map, with two-way
 * binding on the e-mail field. dirtyFlags bits: 0x1 and 0x2 for the two includes, 0x4 for
 * viewModel.paypalEmail, 0x8 for the view model, 0x10 for the string map, and 0x20 for a full
 * rebind.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    /**
     * Static and shared by every instance; only read after the class loads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots cover indices 0 to 17: bound views 0 to 6, the two includes 7 and 8, and
        // id-only views 9 to 17. This count must match the 18 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Both layouts are included inside the view at slot 1 and land in slots 7 and 8, in that
        // order.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout", "wallet_tab_layout"},
            new int[] {7, 8},
            new int[] {com.alralor.trivaa.R.layout.toolbar_layout,
                com.alralor.trivaa.R.layout.wallet_tab_layout});
        // Slots 9 to 17 are views with no bound expression, found by id rather than by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alralor.trivaa.R.id.frame, 9);
        sViewsWithIds.put(com.alralor.trivaa.R.id.textLabel, 10);
        sViewsWithIds.put(com.alralor.trivaa.R.id.money, 11);
        sViewsWithIds.put(com.alralor.trivaa.R.id.emailLabel, 12);
        sViewsWithIds.put(com.alralor.trivaa.R.id.paymentProfileButton, 13);
        sViewsWithIds.put(com.alralor.trivaa.R.id.statusIcon, 14);
        sViewsWithIds.put(com.alralor.trivaa.R.id.minCashout, 15);
        sViewsWithIds.put(com.alralor.trivaa.R.id.paypalViewGroup, 16);
        sViewsWithIds.put(com.alralor.trivaa.R.id.otpContainer, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    /**
     * Slot 0, the layout root; the ConstraintLayout above is slot 1, the view both includes sit
     * in.
     */
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener textListener = new InverseBindingListener() {
        // Copies the EditText text back into the model. If there is no view model or no
        // paypalEmail field, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.paypalEmail.get()
            //         is viewModel.paypalEmail.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(answerInput);
            // localize variables for thread safety
            // viewModel
            com.alralor.trivaa.viewmodel.WalletViewModel viewModel = mViewModel;
            // viewModel.paypalEmail != null
            boolean viewModelPaypalEmailJavaLangObjectNull = false;
            // viewModel.paypalEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelPaypalEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Example: typing a value calls onChange, getTextString returns the field's current
            // text, and that text is set on paypalEmail only when both the view model and its
            // field are non-null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is looked up on every edit, so the text goes to whichever paypalEmail
                // object the current view model holds.
                viewModelPaypalEmail = viewModel.paypalEmail;

                viewModelPaypalEmailJavaLangObjectNull = (viewModelPaypalEmail) != (null);
                if (viewModelPaypalEmailJavaLangObjectNull) {




                    // If the value changed, this notifies the registration at local id 2, which
                    // marks 0x4 and schedules a rebind of answerInput.
                    viewModelPaypalEmail.set((java.lang.String) callbackArg0);
                }
            }
        }
    };

    /**
     * -1 marks every bit dirty, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs.
     */
    private long dirtyFlags = -1;
    /**
     * Entry point for an inflated root. The 18 slots are mapped first so the private constructor
     * can pass them to the superclass call, which must come first.
     */
    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the ids 0 to 3 handled in onFieldChange. The arguments must
        // follow the superclass constructor's order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.alralor.trivaa.binding.TabLayoutBaseBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (com.alralor.trivaa.view.customview.RoundedCornerButton) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (com.alralor.trivaa.binding.ToolbarLayoutBinding) bindings[7]
            );
        // Clears the tags the layout used to locate these views during mapping. The root then gets
        // the binding's own tag.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.answerInput.setTag(null);
        // The two roots are kept only in this class; neither is exposed through the base fields.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootConstraintLayout.setTag(null);
        this.counterText.setTag(null);
        this.secondaryButton.setTag(null);
        // After the tags are cleared, the root view is tagged with this binding so the binding can
        // later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: every block in executeBindings tests 0x20, so this single
        // bit stands for a full rebind.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // Both includes are invalidated too, so their views are rebound along with this binding's
        // first or next pass.
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding or either include still has unbound changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 65 and 35 are variables here. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException in the cast rather
        // than returning false.
        if (com.alralor.trivaa.BR.staticKeys == variableId) {
            setLocalizedStrings((androidx.collection.ArrayMap<java.lang.String, java.lang.String>) variable);
        }
        else if (com.alralor.trivaa.BR.viewModel == variableId) {
            setViewModel((com.alralor.trivaa.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalizedStrings(@Nullable androidx.collection.ArrayMap<java.lang.String, java.lang.String> LocalizedStrings) {
        // Marks 0x10, so only the five texts read from the map are rebound.
        this.mLocalizedStrings = LocalizedStrings;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.staticKeys);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alralor.trivaa.viewmodel.WalletViewModel ViewModel) {
        // Starts observing the new view model at local id 3 before storing it. Bit 0x8 then
        // rebinds the e-mail text.
        updateRegistration(3, ViewModel);
        // Stored after the registration, so the field never points at a model that is not being
        // observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes share this lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by local id: 0 and 1 for the includes, 2 for paypalEmail, 3 for
        // the view model. A true return means a rebind is needed.
        switch (localFieldId) {
            // Local id 0 is handled as the TabLayoutBaseBinding include and id 1 as the
            // ToolbarLayoutBinding include; each marks only its own bit.
            case 0 :
                return onToolbarChanged((com.alralor.trivaa.binding.TabLayoutBaseBinding) object, fieldId);
            case 1 :
                return onWalletTabChanged((com.alralor.trivaa.binding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                // Local id 2 is registered during executeBindings, not in a setter, so it reports
                // changes only after the first pass has run.
                return onAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelChanged((com.alralor.trivaa.viewmodel.WalletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) counts. Other property ids return false and cause no
     * rebind. The three handlers below follow the same rule.
     */
    private boolean onToolbarChanged(com.alralor.trivaa.binding.TabLayoutBaseBinding ToolbarInclude, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWalletTabChanged(com.alralor.trivaa.binding.ToolbarLayoutBinding WalletTabInclude, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(androidx.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.alralor.trivaa.viewmodel.WalletViewModel ViewModel, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A change arriving during binding then sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPaypalEmail = null;
        java.lang.String localizedStringsCommonMoneyLabel = null;
        java.lang.String localizedStringsCommonPaypalPlaceholderDescription = null;
        java.lang.String localizedStringsWalletAccountActivitiesButton = null;
        java.lang.String localizedStringsCashOutPaypalDescription = null;
        java.lang.String localizedStringsWalletCashOutButton = null;
        // Both bindable fields are copied to locals once, so a setter running during this pass
        // only takes effect on the next pass.
        androidx.collection.ArrayMap<java.lang.String, java.lang.String> localizedStrings = mLocalizedStrings;
        com.alralor.trivaa.viewmodel.WalletViewModel viewModel = mViewModel;
        java.lang.String viewModelPaypalEmailGet = null;

        // 0x30 means the string map changed or a full rebind. A null map leaves all five strings
        // null.
        if ((dirtyFlags & 0x30L) != 0) {



                // ArrayMap.get returns null for a missing key, and that null is later written to
                // the view like any other value.
                if (localizedStrings != null) {
                    // read localizedStrings["COMMON_MONEY_LABEL"]
                    localizedStringsCommonMoneyLabel = localizedStrings.get("COMMON_MONEY_LABEL");
                    // read localizedStrings["COMMON_PAYPAL_PLACEHOLDER_DESCRIPTION"]
                    localizedStringsCommonPaypalPlaceholderDescription = localizedStrings.get("COMMON_PAYPAL_PLACEHOLDER_DESCRIPTION");
                    // read localizedStrings["WALLET_ACCOUNT_ACTIVITIES_BUTTON"]
                    localizedStringsWalletAccountActivitiesButton = localizedStrings.get("WALLET_ACCOUNT_ACTIVITIES_BUTTON");
                    // read localizedStrings["CASH_OUT_PAYPAL_DESCRIPTION"]
                    localizedStringsCashOutPaypalDescription = localizedStrings.get("CASH_OUT_PAYPAL_DESCRIPTION");
                    // read localizedStrings["WALLET_CASH_OUT_BUTTON"]
                    localizedStringsWalletCashOutButton = localizedStrings.get("WALLET_CASH_OUT_BUTTON");
                }
        }
        // 0x2c = 0x20 | 0x8 | 0x4: a full rebind, a new view model, or a new e-mail value.
        if ((dirtyFlags & 0x2cL) != 0) {



                    // A null view model leaves the field null, so the registration below is
                    // dropped and the e-mail text is set to null.
                    if (viewModel != null) {
                        // read viewModel.paypalEmail
                        viewModelPaypalEmail = viewModel.paypalEmail;
                    }
                    // Moves the observer to the current paypalEmail field, and a null field drops
                    // the old registration. This runs before the read, so later changes come back
                    // as bit 0x4.
                    updateRegistration(2, viewModelPaypalEmail);


                    if (viewModelPaypalEmail != null) {
                        // read viewModel.paypalEmail.get()
                        viewModelPaypalEmailGet = viewModelPaypalEmail.get();
                    }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: setLocalizedStrings alone gives flags 0x10, so 0x10 & 0x30 is non-zero and
            // these five texts update, while 0x10 & 0x2c = 0 leaves the e-mail text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, localizedStringsWalletCashOutButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, localizedStringsCashOutPaypalDescription);
            // The hint is set directly on the EditText rather than through the adapter.
            this.answerInput.setHint(localizedStringsCommonPaypalPlaceholderDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, localizedStringsCommonMoneyLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, localizedStringsWalletAccountActivitiesButton);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Example: setViewModel alone gives flags 0x8, and 0x8 & 0x2c = 0x8 re-registers the
            // field and refreshes this text, while 0x8 & 0x30 = 0 keeps the localized texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, viewModelPaypalEmailGet);
        }
        // The watcher is attached only on a full rebind (0x20), so textListener is installed once
        // per invalidateAll, not on every e-mail change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        // The includes bind after this layout's own views, on every pass, each running its own
        // pending bindings.
        executeBindingsOn(headerInclude);
        // Runs even when no local bit was set, so changes pending only inside an include are still
        // flushed.
        executeBindingsOn(toolbarInclude);
    }
}
