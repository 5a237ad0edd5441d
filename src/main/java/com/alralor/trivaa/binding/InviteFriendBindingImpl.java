package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;

public class ActivityMarketBindingImpl extends ActivityMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 is the root ConstraintLayout, slot 1 the included
        // toolbar_layout, and slots 2 to 4 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included header binding is observed as local field 0,
        // which onFieldChange relies on.
        super(bindingComponent, root, 1, (Button) bindings[2], (RecyclerView) bindings[3], (ToolbarLayoutBinding) bindings[1], (FrameLayout) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings for this layout and the
        // header.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending if this binding or the included header still has something to bind.
        return this.childBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. Bit 1 is left for header changes (see
            // onToolbarLayoutChange), so 2 marks the rest as dirty without reusing that bit.
            this.mDirtyFlags = 2L;
        }

        this.childBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner so that any LiveData it observes follows the
        // same lifecycle.
        this.childBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onToolbarLayoutChange((ToolbarLayoutBinding) object, fieldId);
        }
    }

    private boolean onToolbarLayoutChange(ToolbarLayoutBinding toolbarLayout, int fieldId) {
        // Field id 0 is BR._all, so any change reported by the header marks it dirty.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The header rebinds inside this pass and stays in step with the parent.
        executeBindingsOn(this.childBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside root slot 0, toolbar_layout fills slot 1, which matches the ToolbarLayoutBinding cast in
        // the constructor.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inviteFriend, 2);
        sViewsWithIds.put(R.id.livesRV, 3);
        sViewsWithIds.put(R.id.otpContainer, 4);
    }
}
