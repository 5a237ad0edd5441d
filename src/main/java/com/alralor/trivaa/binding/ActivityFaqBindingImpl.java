/*
 * Turns an inflated list-with-header layout into a binding. The public constructor maps views into
 * slots from the static tables, and the private one casts them and starts with a full
 * invalidation. invalidateAll, the header change callback and executeBindings share one dirty-flag
 * word under the object's lock. The layout has no expressions, so every pass, lifecycle update and
 * pending check is forwarded to the included toolbar binding.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;

/**
 * Binds a layout made of a root ConstraintLayout, an included toolbar_layout in slot 1 and the
 * faqRView list in slot 2. The list has no expressions; only the toolbar is driven from here.
 */
public class ActivityFaqBindingImpl extends ActivityFaqBinding {

	/**
	 * Declares toolbar_layout as included into slot 1, under the root in slot 0, and is filled in
	 * the static block.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps the list's id to slot 2, so mapBindings finds it without a binding tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	/**
	 * Starts with all bits set, so the binding is pending even before the constructor's
	 * invalidateAll replaces the value with 2.
	 */
	private long mDirtyFlags = -1L;

	public ActivityFaqBindingImpl(@Nullable DataBindingComponent bindingComponent,
	                  @NonNull View root) {
		// mapBindings fills a 3-slot array: 0 is the root, 1 the included toolbar, 2 the
		// RecyclerView. The private constructor casts by these indices, so they must stay in step
		// with the static tables.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ActivityFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for observing the included toolbar binding,
		// which onFieldChange dispatches on.
		super(bindingComponent, root, 1
				, (RecyclerView) bindings[2]
				, (ToolbarLayoutBinding) bindings[1]
		);
		this.mRoot = (ConstraintLayout) bindings[0];
		// Clears the root's lookup tag once the root has been mapped, and setRootTag then marks
		// the root as belonging to this binding.
		this.mRoot.setTag(null);
		this.setRootTag(root);
		// Runs last, after every field is assigned, because invalidateAll calls into
		// toolbarBinding and schedules the first pass.
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Value 2 marks a full invalidation. Bit 0 (value 1) is set only by onToolbarChanged.
			this.mDirtyFlags = 2L;
		}
		// The included binding is invalidated too, so its own expressions run again on the next
		// pass.
		this.toolbarBinding.invalidateAll();
		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the included toolbar also counts as pending here.
		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The header is a separate binding, so it gets the owner explicitly after this one.
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onToolbarChanged(ToolbarLayoutBinding ToolbarLayoutBinding, int fieldId) {
		// Only field id 0 marks this binding dirty. Any other id is ignored and reported as
		// unhandled.
		if (fieldId == com.alralor.trivaa.BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the same lock the setters use. A change that arrives during
			// the pass leaves the flags nonzero for the next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// This binding has no expressions of its own, so a pass only runs the toolbar's pending
		// bindings.
		executeBindingsOn(this.toolbarBinding);
	}

	/**
	 * Accepts every id and stores nothing, since this layout declares no variables.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	static {
		// Sized 3, the same slot count that the public constructor passes to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.faqRView, 2);
	}
}
