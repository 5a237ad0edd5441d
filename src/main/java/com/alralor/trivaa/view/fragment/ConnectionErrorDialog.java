/*
 * Dialog shown while the connection is down: a dimmed, untitled window with a title and a
 * description read through Utils.getPreferenceValue, which the user cannot close.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ConnectionErrorDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;

public class ConnectionErrorDialog extends AppCompatDialog {

    public ConnectionErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because features cannot be requested after content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ConnectionErrorDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.connection_error_dialog_layout, null, false);
        setContentView(binding.getRoot());

        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().setDimAmount(0.85f);
        // Back presses and touches outside no longer close it, so only code that holds the dialog
        // can dismiss it.
        setCancelable(false);

        binding.connectionErrorText.setText(Utils.getPreferenceValue("COMMON_CONNECTION_DOWN_TITLE"));
        binding.autoConnectText.setText(Utils.getPreferenceValue("COMMON_CONNECTION_DOWN_DESCRIPTION"));

        binding.trivaaLogo.setOnClickListener(clickListener);
    }

    /**
     * The switch has no cases, so a tap on the logo reaches this listener and changes nothing.
     */
    private static void ignoreClick(View view) {
        switch (view.getId()) {

        }
    }

    private View.OnClickListener clickListener = ConnectionErrorDialog::ignoreClick;

}
