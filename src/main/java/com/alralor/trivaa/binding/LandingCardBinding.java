package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.Utils;

/**
 * Landing card layout that fills ActivityLandingBinding's view fields. Its only bound value is the
 * restore button text.
 */
public class ActivityLandingBindingImpl extends ActivityLandingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        INCLUDES = null;
        // Slot 1, restoreButtonText, is absent from this map because it is found by its tag. Slot
        // 0 is the root, giving 11 slots in total.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.left, 2);
        VIEW_IDS.put(R.id.right, 3);
        VIEW_IDS.put(R.id.close, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.icon, 6);
        VIEW_IDS.put(R.id.decs, 7);
        VIEW_IDS.put(R.id.button1, 8);
        VIEW_IDS.put(R.id.button2, 9);
        VIEW_IDS.put(R.id.button3, 10);
    }

    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityLandingBinding's parameter order, not slot order. For example,
        // slots 8, 9 and 10 come first as the three landing buttons.
        super(bindingComponent, root, 0
            , (com.alralor.trivaa.view.LandingButton) bindings[8]
            , (com.alralor.trivaa.view.LandingButton) bindings[9]
            , (com.alralor.trivaa.view.LandingButton) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag used to locate this view.
        this.restoreButtonText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so every invalidateAll makes the next pass re-read the
                // preference.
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

        // The text is read by key COMMON_RESTORE_BUTTON at bind time. Nothing observes that value,
        // so a later change shows only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restoreButtonText, Utils.getPreferenceValue("COMMON_RESTORE_BUTTON"));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
