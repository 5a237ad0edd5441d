/*
 * Base dialog that inflates a data-binding layout chosen by the subclass onto an untitled,
 * transparent, dimmed window, then hands the binding to the subclass's bindViews. An optional
 * listener hears onShown when the dialog is created and onDismissed when it is dismissed.
 * onDismissed works because the dialog registers itself as its own dismiss listener.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;

public abstract class BindingDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    private BindingDialogListener listener;

    public BindingDialog(Context context, BindingDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onShown fires at the start of onCreate, before the layout is inflated and before
        // bindViews runs.
        if (listener != null) {
            listener.onShown(this);
        }
        // A dialog holds only one dismiss listener, so if a caller sets another one later,
        // onDismiss here and the listener's onDismissed stop running. A subclass that overrides
        // onDismiss must call super to keep the listener notified.
        setOnDismissListener(this);
        // Window features must be requested before any content is added, so this call stays ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());

        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().setDimAmount(0.85f);
        // Runs last, once the content view is set, so subclasses see inflated views; each one
        // casts the binding to its own layout's generated type.
        bindViews(binding);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    protected abstract int getLayoutId();
    protected abstract void bindViews(ViewDataBinding binding);

    /**
     * With this constructor there is no listener, so onShown and onDismissed are
     * never called.
     */
    public BindingDialog(Context context) {
        super(context);
    }

    public interface BindingDialogListener {
        void onShown(BindingDialog dialog);

        void onDismissed(BindingDialog dialog);
    }

}
