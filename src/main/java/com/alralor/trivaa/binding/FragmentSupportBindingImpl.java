/*
 * Binds the support screen. mapBindings fills eight slots: the included toolbar_layout binding
 * goes in slot 3, two tagged text views in slots 1 and 2, and id views in slots 4 to 7.
 * setVariable routes the two layout variables to setViewModel and setLabels. setLabels marks bit
 * 0x4 and requests a rebind, and executeBindings then reads two keys from labels into titleText
 * and text. invalidateAll, hasPendingBindings, the lifecycle owner and each pass are forwarded to
 * the toolbar, so it stays in step with this binding.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.viewmodel.SupportListViewModel;

import me.grantland.widget.AutofitTextView;

/**
 * Binds the support requests screen. It sets two label texts from labels and rebinds the included
 * toolbar at the end of every pass.
 */
public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Dirty bits: 0x1 toolbar, 0x2 viewModel, 0x4 labels, 0x8 full invalidation. Starting at -1
     * marks everything dirty until invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        // The toolbar layout is included into the root (slot 0) and mapped to bindings slot 3.
        includedLayouts.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        // Slots 4 to 7 are views found by id only.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.requestsRecyclerView, 4);
        viewIds.put(R.id.detailContainer, 5);
        viewIds.put(R.id.imageView3, 6);
        viewIds.put(R.id.noSupportLayout, 7);
    }

    public FragmentSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover every slot index the private constructor reads, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the toolbar and slot 1 the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (AutofitTextView) bindings[2]
            , (Group) bindings[7]
            , (RecyclerView) bindings[4]
            , (ToolbarLayoutBinding) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText (slot 2) and text (slot 1) have no entry in viewIds, so they were found by
        // tag. Those tags are cleared now that the views are held in fields.
        this.titleText.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Called last, after super has set toolbar, because invalidateAll calls
        // toolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the full-invalidation bit alone. Through the 0xc
                // mask, executeBindings treats this bit like a labels change.
                dirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to the view model and 65 to labels. Any other id returns false, so the caller
        // knows it was not taken.
        if (com.alralor.trivaa.BR.supportViewModel == variableId) {
            // The cast is unchecked. A value of another class throws ClassCastException here
            // instead of being refused.
            setViewModel((SupportListViewModel) variable);
        }
        else if (com.alralor.trivaa.BR.staticKeys == variableId) {
            // Only the ArrayMap class is checked at runtime, not its generic key and value types.
            setLabels((ArrayMap<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SupportListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setLabels(@Nullable ArrayMap<String, String> Labels) {
        // The map is stored before 0x4 is set and the rebind requested, so the pass that follows
        // sees both the new map and the labels bit.
        this.labels = Labels;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that staticKeys changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.alralor.trivaa.BR.staticKeys);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded after the base call, so the included toolbar runs under the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar and field 1 is the view model. Each sets its own flag
            // bit.
            case 0 :
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((SupportListViewModel) object, fieldId);
        }
        // Any other local field id is ignored and reported as unchanged.
        return false;
    }
    private boolean onToolbarChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    // The OR keeps other pending bits. Bit 0x1 alone does not match the 0xc mask,
                    // so a toolbar change reruns only executeBindingsOn(toolbar) and leaves the
                    // label texts alone.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(SupportListViewModel ViewModel, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    // Bit 0x2 also falls outside 0xc, so a view model change on its own leaves
                    // both label texts as they are.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A change arriving during this
            // pass then sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelsContactUsFab = null;
        // Read once into a local, so both lookups use the same map even if setLabels runs during
        // the pass.
        ArrayMap<String, String> labels = this.labels;
        String labelsContactUsNoSupport = null;

        // 0xc is labels (0x4) or full invalidation (0x8). A null labels map leaves both strings
        // null, which clears both texts.
        if ((dirtyFlags & 0xcL) != 0) {
                // Example: flags 0x4 with a map holding only CONTACT_US_CREATE_SUPPORT_BUTTON sets
                // titleText to that value and text to null, because get returns null for a missing
                // key.
                if (labels != null) {
                    // read labels.get("CONTACT_US_CREATE_SUPPORT_BUTTON")
                    labelsContactUsFab = labels.get("CONTACT_US_CREATE_SUPPORT_BUTTON");
                    // read labels.get("CONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL")
                    labelsContactUsNoSupport = labels.get("CONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL");
                }
        }
        // Example: with flags 0x3 (toolbar and view model only), neither this block nor the one
        // above runs, and both texts keep their previous values.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, labelsContactUsFab);
            TextViewBindingAdapter.setText(this.text, labelsContactUsNoSupport);
        }
        // Runs on every pass regardless of flags, so the toolbar's pending bindings execute after
        // this binding's own texts are set.
        executeBindingsOn(toolbar);
    }
}
