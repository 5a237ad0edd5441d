package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.alralor.trivaa.R;

/**
 * No included layouts and no observed fields. The four views in slots 1 to 4 are found by id only.
 */
public class CustomTabLayoutBindingImpl extends TabLayoutBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public CustomTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 5 slots: the root at 0, plus the four ids registered in the static block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private CustomTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0
				, (TabItem) bindings[3]
				, (TabItem) bindings[4]
				, (TabLayout) bindings[2]
				, (View) bindings[1]
		);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// This is the only flag. executeBindings has no expressions, so a pass only clears it.
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// These slot numbers must match the indices cast in the private constructor.
		sViewsWithIds.put(R.id.view, 1);
		sViewsWithIds.put(R.id.tabLayout, 2);
		sViewsWithIds.put(R.id.tab1, 3);
		sViewsWithIds.put(R.id.tab2, 4);
	}
}
