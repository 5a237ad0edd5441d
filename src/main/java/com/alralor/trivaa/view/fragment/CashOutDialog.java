/*
 * Shows a cash-out confirmation with an amount line, texts read through Utils.getPreferenceValue,
 * and cancel and cash-out buttons. In the currency flow, the amount line pairs the two currency
 * values and a rate line becomes visible. In the payment-method flow, the balance of the first
 * stored user profile is shown instead. The cash-out button calls the view model for the flow
 * fixed at construction and then cancels the dialog.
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

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.CashoutDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Currency;
import com.alralor.trivaa.viewmodel.WalletViewModel;

import java.util.Locale;

/**
 * Cash-out confirmation dialog. The constructor used decides the flow: a Currency leads to
 * confirmWithdrawal, and a payment method string leads to requestPayment.
 */
public class CashOutDialog extends AppCompatDialog {

    /**
     * Set only by the payment-method constructor, so it is null in the currency flow.
     */
    private String paymentMethod;
    /**
     * Set only by the currency constructor; its null check picks the flow both in onCreate and on
     * click.
     */
    private Currency currency;
    private WalletViewModel viewModel;

    public CashOutDialog(Context context, WalletViewModel viewModel, Currency currency) {
        super(context);
        this.viewModel = viewModel;
        this.currency = currency;
    }

    public CashOutDialog(Context context, WalletViewModel viewModel,String paymentMethod) {
        super(context);
        this.paymentMethod = paymentMethod;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        CashoutDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.cashout_dialog_layout, null, false);
        setContentView(binding.getRoot());

        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().setDimAmount(0.85f);

        // currency is null when the payment method constructor was used.
        boolean isCurrencyEnabled = currency != null;

        binding.description.setText(Utils.getPreferenceValue("CASH_OUT_MESSAGE_DESCRIPTION"));

        if (isCurrencyEnabled) {
            // Both values are printed as they stand around " = "; for example, money 50 and
            // money_in_currency 1500 give "50 = 1500".
            binding.money.setText(String.format(Locale.getDefault(), "%s = %s", currency.getMoney(), currency.getMoney_in_currency()));
            binding.money.setTextColor(getContext().getResources().getColor(R.color.dolar_green));
            binding.currencyRate.setVisibility(View.VISIBLE);
            binding.currencyRate.setText(String.format(Locale.getDefault(),"USD/TRY: %s",currency.getCurrncy_rate()));
        } else {
            // Reads the first stored profile, so the profile list must not be empty when this flow
            // is used.
            binding.money.setText("$" + PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney());
        }

        binding.cancel.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        binding.cashout.setText(Utils.getPreferenceValue("WALLET_CASH_OUT_BUTTON"));

        binding.cancel.setOnClickListener(clickListener);
        binding.cashout.setOnClickListener(clickListener);
    }

    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.cashout:
                // Both branches are followed by cancel(), so the dialog closes as soon as the
                // view-model call returns and does not wait for any result.
                if (currency != null) {
                    viewModel.confirmWithdrawal();
                } else {
                    viewModel.requestPayment(paymentMethod);
                }
                cancel();
                break;
        }
    }

    /**
     * Field initialisers run during construction, so this listener exists before onCreate attaches
     * it to the buttons.
     */
    private View.OnClickListener clickListener = this::onButtonClick;

}
