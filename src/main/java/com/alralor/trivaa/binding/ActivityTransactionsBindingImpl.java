/*
 * Binds the payment history layout to a PaymentHistoryViewModel. setModel stores the model and
 * marks it dirty, and observable callbacks mark either the hasActivities field or the header.
 * executeBindings snapshots and clears those bits and re-registers on the model's hasActivities
 * field. It then updates the empty-state group's visibility and text only when a bit that affects
 * them is set. The header binding is invalidated, handed the lifecycle owner and executed together
 * with this one.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.viewmodel.PaymentHistoryViewModel;

/**
 * Binds activity_transactions. The empty-state group (slot 1) shows only while
 * model.hasActivities is false, and its text (slot 2) is model.getEmptyMessage().
 */
public class ActivityTransactionsBindingImpl extends ActivityTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 model.hasActivities, 0x2 toolbar, 0x4 model, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 root, 1 group, 2 text, 3 header include, 4 icon, 5 list; the include is
        // nested directly in the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The icon and the list are reached only by id, since executeBindings never writes to
        // them.
        sViewsWithIds.put(R.id.emptyIcon, 4);
        sViewsWithIds.put(R.id.transactionsRV, 5);
    }

    public ActivityTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the slot numbers set up in sIncludes and sViewsWithIds; a wrong index
     * fails here with a ClassCastException on the first construction.
     */
    private ActivityTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 model.hasActivities, 1 the included toolbar.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (Group) bindings[1]
                , (TextView) bindings[2]
                , (ToolbarLayoutBinding) bindings[3]
                , (RecyclerView) bindings[5]
        );
        // The group and the text were found by their layout tags during mapping; clearing the tags
        // afterwards leaves them free for other use.
        this.groupView.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any older bits; 0x8 lies in both masks that
            // executeBindings tests, so every bound view is refreshed.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts too, so callers waiting on this binding also wait for the
        // header.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR has no "model"; the model goes under id 35 (viewModel).
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            setModel((PaymentHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PaymentHistoryViewModel Model) {
        // The model object itself is never registered for changes; only its hasActivities field
        // is, and that happens during executeBindings.
        this.model = Model;
        synchronized (this) {
            // Example: setModel(m) sets 0x4, and the next pass finds 0x4 & 0xd and 0x4 & 0xc both
            // non-zero, so visibility and text are both recomputed from m.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property-specific ids are ignored, so only a whole-object change marks a bit and
        // triggers a rebind.
        if (fieldId != com.alralor.trivaa.BR._all) {
            return false;
        }
        synchronized (this) {
            if (localFieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (localFieldId == 1) {
                mDirtyFlags |= 0x2L;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setModel arriving mid-pass only affects the
        // next pass.
        PaymentHistoryViewModel model = this.model;
        ObservableField<Boolean> modelHasActivities = null;
        int groupVisibility = 0;
        String modelEmptyMessage = null;

        // 0xd is full invalidation, a model change or a hasActivities change.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                modelHasActivities = model.hasActivities;
            }
            // Re-registering local id 0 on each relevant pass moves the observer to the current
            // model's field, or drops it when the model or field is null.
            updateRegistration(0, modelHasActivities);
            // A null model, field or value becomes null here and unboxes to false below, so with
            // nothing known the empty-state group is shown.
            Boolean modelHasActivitiesGet = modelHasActivities != null ? modelHasActivities.get() : null;
            // The empty-state group is hidden while there are activities.
            groupVisibility = safeUnbox(modelHasActivitiesGet) ? View.GONE : View.VISIBLE;
        }
        // The mask 0xc leaves out 0x1. Example: a hasActivities change alone gives flags 0x1, so
        // 0x1 & 0xd = 1 updates visibility, but 0x1 & 0xc = 0 keeps the old message.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
            modelEmptyMessage = model.getEmptyMessage();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.groupView.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelEmptyMessage);
        }
        // Runs on every pass, even when no local bit was set, so the header's own pending changes
        // are flushed with this binding.
        executeBindingsOn(toolbarBinding);
    }
}
