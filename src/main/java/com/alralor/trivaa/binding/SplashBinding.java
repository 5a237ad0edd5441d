package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;

/**
 * Binds the splash layout, which has no variables or expressions. Slot 0 is the root
 * RelativeLayout.
 */
public class ConnectionErrorDialogLayoutBindingImpl extends ConnectionErrorDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trivaa, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.imageView15, 3);
        sViewsWithIds.put(R.id.connectionErrorText, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.autoConnectText, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;
    public ConnectionErrorDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConnectionErrorDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id trivaa (slot 1) is passed as trivaaLogo, and imageView15 (slot 3) as
        // image. Arguments follow the superclass order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        // With no expressions, binding only clears the flags so that hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
