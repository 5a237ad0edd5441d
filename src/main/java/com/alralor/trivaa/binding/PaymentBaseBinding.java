package com.alralor.trivaa.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.view.customview.PaymentInfoView;
import com.alralor.trivaa.view.customview.RoundedCornerButton;

/**
 * Base with two buttons, a payment info view, an included toolbar and a WebView, all non-null
 * after construction.
 */
public abstract class FragmentPaymentProfileBinding extends ViewDataBinding {

	@NonNull
	public final RoundedCornerButton cancel;
	@NonNull
	public final PaymentInfoView paymentInfoView;
	@NonNull
	public final ToolbarLayoutBinding toolbar;
	@NonNull
	public final RoundedCornerButton saveProfile;
	@NonNull
	public final WebView webView;

	protected FragmentPaymentProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedCornerButton cancel, PaymentInfoView paymentInfoView, ToolbarLayoutBinding toolbar, RoundedCornerButton saveProfile, WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.cancel = cancel;
		this.paymentInfoView = paymentInfoView;
		this.toolbar = toolbar;
		// Registers the included toolbar as a child binding, so its rebind requests are routed
		// through this binding. The field must be assigned first.
		setContainedBinding(this.toolbar);
		this.saveProfile = saveProfile;
		this.webView = webView;
	}
}
