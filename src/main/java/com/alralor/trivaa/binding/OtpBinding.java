package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;

/**
 * No included layouts and no observed fields. All six views are found by id.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	/**
	 * Starts with every bit set, so the binding reads as pending until the constructor's
	 * invalidateAll narrows the flags to 1.
	 */
	private long mDirtyFlags = -1L;

	public FragmentOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 7 slots: the root at 0, plus the ids 1 to 6 registered in the static block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private FragmentOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order (backOtp, logo, nextOtp, otpDesc,
		// otpDesc1, otpTitle), hence the indices 6, 1, 5, 3, 4, 2.
		super(bindingComponent, root, 0
				, (TextView) bindings[6]
				, (ImageView) bindings[1]
				, (Button) bindings[5]
				, (TextView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
		);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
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
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 (logo_trivaa) becomes the base field named logo.
		sViewsWithIds.put(R.id.logo_trivaa, 1);
		sViewsWithIds.put(R.id.otpTitle, 2);
		sViewsWithIds.put(R.id.otpDesc, 3);
		sViewsWithIds.put(R.id.otpDesc1, 4);
		sViewsWithIds.put(R.id.nextOtp, 5);
		sViewsWithIds.put(R.id.backOtp, 6);
	}
}
