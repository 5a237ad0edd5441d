/*
 * Binds the intro screen layout whose indicator view carries the indicator id. It finds a
 * ViewPager, the indicator, a plain View and a skip TextView, and passes them to
 * ActivityIntroBinding. mapBindings fills 5 slots from VIEW_IDS, and the private constructor casts
 * them in the base class's parameter order, then calls invalidateAll. setVariable accepts only the
 * staticKeys map, which setStrings keeps in mStrings. executeBindings takes and clears the dirty
 * flags without writing to any view.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alralor.trivaa.R;

/**
 * Intro variant whose layout has indicator. The pageIndicatorView field is always null here.
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding {

    /**
     * No included layouts here, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    static {
        INCLUDES = null;
        // Slot 0 is the root and slots 1 to 4 are found by id, hence 5 slots.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.pager, 1);
        // The indicator id fills slot 2, which becomes the base's first view argument.
        VIEW_IDS.put(R.id.indicator, 2);
        VIEW_IDS.put(R.id.view3, 3);
        VIEW_IDS.put(R.id.txtSkipIntro, 4);
    }

    /**
     * mapBindings is given 5 slots, matching the highest index 4 plus the root at 0.
     */
    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so the count is 0. The second view argument is pageIndicatorView,
        // which is null because this layout has none.
        super(bindingComponent, root, 0
            , (com.rd.PageIndicatorView) bindings[2]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is always the root view passed to mapBindings.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that located the root is cleared before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Called last so the dirty flag and rebind request come after all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass. The strings flag 0x1 is never set, because setStrings
                // marks nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
        // An unknown id returns false and stores nothing. A value of another type fails the
        // ArrayMap cast with ClassCastException.
        if (com.alralor.trivaa.BR.staticKeys == variableId) {
            setStrings((androidx.collection.ArrayMap<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable androidx.collection.ArrayMap<java.lang.String,java.lang.String> Strings) {
        // Only stores the map. No flag is set and no rebind is requested.
        this.mStrings = Strings;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared with no values to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strings
        flag 1 (0x2L): null
    flag mapping end*/
}
