package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds payment_info_entry_layout, which has no variables. Slots 1 to 11 are id-only views and slot 0 is the root.
 */
public class PaymentInfoEntryLayoutBindingImpl extends PaymentInfoEntryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alralor.trivaa.R.id.label4, 1);
        sViewsWithIds.put(com.alralor.trivaa.R.id.inputField4, 2);
        sViewsWithIds.put(com.alralor.trivaa.R.id.label3, 3);
        sViewsWithIds.put(com.alralor.trivaa.R.id.inputField3, 4);
        sViewsWithIds.put(com.alralor.trivaa.R.id.label5, 5);
        sViewsWithIds.put(com.alralor.trivaa.R.id.inputField5, 6);
        sViewsWithIds.put(com.alralor.trivaa.R.id.hint2, 7);
        sViewsWithIds.put(com.alralor.trivaa.R.id.inputField2, 8);
        sViewsWithIds.put(com.alralor.trivaa.R.id.label2, 9);
        sViewsWithIds.put(com.alralor.trivaa.R.id.label1, 10);
        sViewsWithIds.put(com.alralor.trivaa.R.id.inputField1, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public PaymentInfoEntryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentInfoEntryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.alralor.trivaa.view.customview.IconicInputView) bindings[11]
            , (com.alralor.trivaa.view.customview.IconicInputView) bindings[8]
            , (com.alralor.trivaa.view.customview.IconicInputView) bindings[4]
            , (com.alralor.trivaa.view.customview.IconicInputView) bindings[2]
            , (com.alralor.trivaa.view.customview.IconicInputView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
