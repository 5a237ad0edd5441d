package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the six views of the layout as non-null public fields. Subclasses must pass them in this
 * parameter order.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {

	@NonNull
	public final TextView backOtp;
	@NonNull
	public final ImageView logo;
	@NonNull
	public final Button nextOtp;
	@NonNull
	public final TextView otpDesc;
	@NonNull
	public final TextView otpDesc1;
	@NonNull
	public final TextView otpTitle;

	/**
	 * The parameter order differs from the slot order used by subclasses, so each argument is
	 * matched by type and name, not by position in the view tree.
	 */
	protected FragmentOtpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView backOtp, ImageView logo, Button nextOtp, TextView otpDesc, TextView otpDesc1, TextView otpTitle) {
		super(bindingComponent, root, localFieldCount);
		this.backOtp = backOtp;
		this.logo = logo;
		this.nextOtp = nextOtp;
		this.otpDesc = otpDesc;
		this.otpDesc1 = otpDesc1;
		this.otpTitle = otpTitle;
	}
}
