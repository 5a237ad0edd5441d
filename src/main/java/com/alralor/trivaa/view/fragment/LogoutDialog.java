/*
 * Asks the user to confirm logging out. The dialog uses a transparent, untitled, dimmed window
 * whose texts come from preference values. Cancel only closes it; logout closes it and then calls
 * logout on the OthersViewModel passed to the constructor.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.LogoutDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.viewmodel.OthersViewModel;

public class LogoutDialog extends AppCompatDialog {

    /**
     * Set only by the constructor. If it is null, the logout click throws when it calls logout.
     */
    private OthersViewModel logoutListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The cases match the layout ids R.id.cancel and R.id.logout. A click from any other
            // id does nothing.
            switch (v.getId()) {
                case R.id.cancel:
                    cancel();
                    break;
                // The dialog is cancelled before logout so it is already closing when
                // the view model reacts.
                case R.id.logout:
                    cancel();
                    logoutListener.logout();
                    break;
            }
        }
    };

    public LogoutDialog(final Context context, final OthersViewModel listener) {
        super(context);
        logoutListener = listener;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own background is
        // visible, while setDimAmount(0.8f) darkens the screen behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LogoutDialogLayoutBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.logout_dialog_layout, null, false);
        setContentView(dialogBinding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().setDimAmount(0.8f);
        dialogBinding.logoutText.setText(Utils.getPreferenceValue("LOGOUT_MESSAGE_DESCRIPTION"));
        dialogBinding.logoutButton.setText(Utils.getPreferenceValue("OTHERS_SCREEN_LOGOUT_BUTTON"));
        dialogBinding.cancelButton.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        dialogBinding.cancelButton.setOnClickListener(clickListener);
        dialogBinding.logoutButton.setOnClickListener(clickListener);
    }
}
