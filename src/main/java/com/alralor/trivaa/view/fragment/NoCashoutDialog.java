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

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.NoCashoutDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.viewmodel.OthersViewModel;

/**
 * Dialog telling the user the balance is below the minimum cash-out amount.
 */
public class NoCashoutDialog extends AppCompatDialog {

    private OthersViewModel callback;

    private View.OnClickListener clickListener = this::onCancelClicked;

    public NoCashoutDialog(final Context context) {
        super(context);
        callback = callback;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NoCashoutDialogLayoutBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.no_cashout_dialog_layout, null, false);
        setContentView(dialogBinding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().setDimAmount(0.85f);

        String message = Utils.getPreferenceValue("CASH_OUT_NOT_ENOUGH_MONEY_MESSAGE_DESCRIPTION");
        // The {cashout} placeholder gets the minimum limit truncated to whole dollars, e.g. 10.99
        // becomes "$10".
        message = message.replace("{cashout}", "$" + (int)PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit());
        dialogBinding.cashoutText.setText(message);
        // The balance of the first stored profile is printed as returned, with no rounding, so at
        // least one profile must exist.
        dialogBinding.moneyText.setText("$" + ((UserProfile) PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0)).getMoney());
        dialogBinding.cancelButton.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        dialogBinding.cancelButton.setOnClickListener(clickListener);
    }

    /**
     * Only the cancel id closes the dialog.
     */
    private void onCancelClicked(final View view) {
        if (view.getId() == R.id.cancel) {
            cancel();
        }
    }
}
