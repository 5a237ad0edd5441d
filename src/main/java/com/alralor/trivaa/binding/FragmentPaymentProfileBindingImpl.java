/*
 * Binds the payment profile layout, whose only binding work is keeping an included toolbar binding
 * in step. mapBindings builds six slots, with the toolbar_layout binding in slot 1 and four id
 * views in slots 2 to 5. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the toolbar, and a toolbar change reported on local field 0 sets bit 1 of
 * mDirtyFlags. The base constructor must assign toolbar before invalidateAll runs at the end of
 * the private constructor.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alralor.trivaa.R;
import com.alralor.trivaa.view.customview.PaymentInfoView;
import com.alralor.trivaa.view.customview.RoundedCornerButton;

/**
 * Drives an included toolbar_layout in slot 1. The four views in slots 2 to 5 have no expressions.
 */
public class FragmentPaymentProfileBindingImpl extends FragmentPaymentProfileBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	/**
	 * Starts at -1, so the binding stays pending until the first pass.
	 */
	private long mDirtyFlags = -1L;

	public FragmentPaymentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 6 slots: the root at 0, the included toolbar at 1, and the ids 2 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentPaymentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for observing the toolbar binding.
		super(bindingComponent, root, 1
				, (RoundedCornerButton) bindings[4]
				, (PaymentInfoView) bindings[2]
				, (ToolbarLayoutBinding) bindings[1]
				, (RoundedCornerButton) bindings[3]
				, (WebView) bindings[5]
		);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		// Runs after super has set toolbar, because invalidateAll calls toolbar.invalidateAll.
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Value 2 marks a full invalidation. Value 1 is set only when the toolbar reports
			// field 0 as changed.
			this.mDirtyFlags = 2L;
		}
		// The toolbar is invalidated as well, so its expressions run again on the next pass.
		this.toolbar.invalidateAll();
		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// A pending toolbar also makes this binding report pending work.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The toolbar gets the same owner, so anything it observes follows the same lifecycle as
		// this binding.
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// The object registered for local field 0 is the toolbar binding, so this cast
				// matches what is observed.
				return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
			default:
				// Any other local field id is not observed here, so no change is reported.
				return false;
		}
	}

	private boolean onToolbarChanged(ToolbarLayoutBinding ToolbarLayoutBinding, int fieldId) {
		// Only field id 0 marks this binding dirty. Other ids return false.
		if (fieldId == com.alralor.trivaa.BR._all) {
			synchronized (this) {
				// The OR keeps bit 2 from a pending full invalidation and adds bit 1, so a
				// combined state reads 3.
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
			dirtyFlags = this.mDirtyFlags;
			// The flags are reset under the lock. executeBindingsOn below runs whichever bits were
			// set.
			this.mDirtyFlags = 0L;
		}

		// The only work in a pass is running the toolbar's pending bindings.
		executeBindingsOn(this.toolbar);
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any variable id is accepted and nothing is stored.
		return true;
	}

	static {
		// The size 6 matches the slot count passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// toolbar_layout is included under root index 0 into slot 1, so slot 1 has no entry in
		// sViewsWithIds.
		sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.paymentInfoView, 2);
		sViewsWithIds.put(R.id.saveProfile, 3);
		sViewsWithIds.put(R.id.cancel, 4);
		sViewsWithIds.put(R.id.webView, 5);
	}
}
