package com.alralor.trivaa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityWalletBinding;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Currency;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PaymentProfile;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.fragment.CashOutDialog;
import com.alralor.trivaa.view.fragment.NoCashoutDialog;
import com.alralor.trivaa.view.fragment.OtpFragment;
import com.alralor.trivaa.view.fragment.PaymentProfileFragment;
import com.alralor.trivaa.viewmodel.WalletViewModel;

import java.text.DecimalFormat;

/**
 * Wallet screen: shows the balance and cashes out via a PayPal email or an IBAN tab. The
 * payment-profile section appears only when the first user profile allows payment options and the
 * settings flag is on.
 */
public class WalletActivity extends ProfileRequiredActivity {

    /**
     * Starts as "Paypal" to match tab 0. Click handling compares against the exact strings
     * "Paypal" and "IBAN", so these literals must stay in sync.
     */
    private String paymentMethod = "Paypal";
    private ActivityWalletBinding binding6;
    /**
     * Set only by showPaymentError. While true, a new updatable profile keeps the warning icon
     * instead of the edit icon. Nothing in this class clears it.
     */
    private boolean paymentError;
    private PaymentProfile paymentProfile;
    private WalletViewModel viewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onBindingReady(ViewDataBinding viewDataBinding) {
        binding6 = (ActivityWalletBinding) viewDataBinding;

        // The container stays hidden until a payment form is shown in it.
        binding6.answersContainer.setVisibility(View.GONE);

        viewModel = new WalletViewModel();

        binding6.setViewModel(viewModel);
        binding6.setLocalizedStrings(PrizeApplication.getInstance().getPreferences().getCachedParams());

        // Requires at least one user profile in the data store; entry 0 is the current user.
        if (PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).isShow_payment_option() && PrizeApplication.getInstance().getPreferences().getMeta().isWirecard_enable()) {
            viewModel.paymentProfile.observe(this, new Observer<PaymentProfile>() {
                @Override
                public void onChanged(PaymentProfile paymentProfile) {
                    handleProfile(paymentProfile);
                }

                public void handleProfile(PaymentProfile paymentProfile) {
                    // Every newly loaded profile first closes any form in the container.
                    closeOtpFragment();
                    WalletActivity.this.paymentProfile = paymentProfile;

                    // Set the icon based on the profile status
                    if (paymentProfile.getIs_updatable_profile()) {
                        if (!WalletActivity.this.paymentError) {
                            binding6.rightIcon.setImageResource(R.drawable.payment_edit);
                        }
                    } else if (!paymentProfile.getIs_updatable_profile() && paymentProfile.getIs_updatable_iban()) {
                        binding6.rightIcon.setImageResource(R.drawable.payment_warning);
                    } else if (!paymentProfile.getIs_updatable_iban() && !paymentProfile.getIs_updatable_profile()) {
                        binding6.rightIcon.setImageResource(R.drawable.payment_tick);
                    }
                }
            });
            viewModel.loadPaymentProfile();
            binding6.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
        }

        binding6.submitButton.setText(Utils.getPreferenceValue("WIRECARD_BANK_ACCOUNT_INFO_BUTTON"));
        binding6.toolbarInclude.tabLayout.getTabAt(0).setText("Paypal");
        binding6.toolbarInclude.tabLayout.getTabAt(1).setText("Iban");
        binding6.headerInclude.titleText.setText(Utils.getPreferenceValue("WALLET_NAVIGATION_TITLE"));
        // The limit is cast to int, so a limit of 25.9 shows as "$25" in place of {x}.
        binding6.questionText.setText(Utils.getPreferenceValue("WALLET_CASH_OUT_DESCRIPTION").replace("{x}", "$" + (int) PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit()));

        binding6.headerInclude.backButton.setOnClickListener(this.clickListener);
        binding6.secondaryButton.setOnClickListener(this.clickListener);
        binding6.primaryButton.setOnClickListener(this.clickListener);
        binding6.submitButton.setOnClickListener(this.clickListener);

        bindBackButton(binding6.headerInclude.backButton);

        updateBalance();

        viewModel.withdrawalSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                onWithdrawalResult(success);
            }

            // The value is ignored: any emitted result, even false or null, opens transactions and
            // closes this screen.
            public void onWithdrawalResult(@Nullable Boolean success) {
                openTransactions();
                finish();
            }
        });

        binding6.toolbarInclude.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is PayPal and every other tab is IBAN. INVISIBLE keeps the hidden views'
                // space in the layout.
                if (tab.getPosition() == 0) {
                    binding6.viewGroup.setVisibility(View.VISIBLE);
                    binding6.submitButton.setVisibility(View.INVISIBLE);
                    binding6.rightIcon.setVisibility(View.INVISIBLE);
                    WalletActivity walletActivity = WalletActivity.this;
                    walletActivity.paymentMethod = "Paypal";
                    return;
                }
                binding6.submitButton.setVisibility(View.VISIBLE);
                binding6.rightIcon.setVisibility(View.VISIBLE);
                binding6.viewGroup.setVisibility(View.GONE);
                WalletActivity walletActivity2 = WalletActivity.this;
                walletActivity2.paymentMethod = "IBAN";
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches by view id. Unknown ids do nothing.
            int tag = view.getId();
            if (tag != R.id.back) {
                if (tag != R.id.cashout) {
                    if (tag != R.id.paymentProfileButton) {
                        if (tag == R.id.transactions) {
                            openTransactions();
                        }
                    } else {
                        showPaymentFragment(false);
                    }
                } else if (!WalletActivity.this.paymentMethod.equals("Paypal") || isEmailValid()) {
                    if (PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit() <= PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney()) {
                        if (WalletActivity.this.paymentMethod.equals("IBAN")) {
                            // LiveData ignores repeat registration of the same observer with the
                            // same owner, so clicking again does not stack observers.
                            viewModel.currency.observe(WalletActivity.this, WalletActivity.this.currencyObserver);

                            if (WalletActivity.this.paymentProfile == null) {
                                // The payment profile has not loaded (yet).
                                WalletActivity.this.showSnackbar("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION");
                            } else if (WalletActivity.this.paymentProfile.isValid()) {
                                WalletActivity.this.viewModel.loadCurrency();
                            } else {
                                WalletActivity.this.showPaymentFragment(true);
                            }
                        } else {
                            WalletActivity.this.showCashoutDialog();
                        }
                    } else {
                        NoCashoutDialog dialog = new NoCashoutDialog(WalletActivity.this);
                        dialog.show();
                    }
                } else {
                    WalletActivity.this.showSnackbar("CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION");
                }
            } else {
                WalletActivity.this.onBackPressed();
            }
        }
    };

    private Observer<Currency> currencyObserver = new Observer<Currency>() {
        @Override
        public void onChanged(Currency currency) {
            handleCurrency(currency);
        }

        public void handleCurrency(Currency currency) {
            // A currency with no profile sends the user to the payment form in forced mode;
            // otherwise the cash-out dialog opens.
            if (currency.getHas_profile() == 0) {
                WalletActivity.this.showPaymentFragment(true);
            } else {
                WalletActivity.this.closeOtpFragment();
                WalletActivity.this.showCurrencyCashout(currency);
            }
        }
    };

    private void showPaymentFragment(boolean z) {
        binding6.answersContainer.setVisibility(View.VISIBLE);
        // The commit runs synchronously and still goes through if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction().replace(binding6.answersContainer.getId(), PaymentProfileFragment.newInstance(paymentProfile, z)).commitNowAllowingStateLoss();
    }

    private void updateBalance() {
        // Uses default-locale separators. For example, 1234.567 becomes "$1,234.57" and 10.0
        // becomes "$10".
        String format = new DecimalFormat("#,##0.##").format(PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney());
        binding6.scoreText.setText("$" + format);
    }

    private void showCashoutDialog() {
        new CashOutDialog(this, viewModel, paymentMethod).show();
    }

    private void showCurrencyCashout(Currency currency) {
        // A flag of 0 shows a try-again message and opens no dialog.
        if (currency.getCashout_with_iban_enable() == 0) {
            Snackbar.make(binding6.getRoot(), Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Snackbar.LENGTH_SHORT).show();
            return;
        }
        new CashOutDialog(this, viewModel, currency).show();
    }

    private void openTransactions() {
        startActivity(new Intent(this, TransactionsActivity.class));
    }

    private boolean isEmailValid() {
        return Patterns.EMAIL_ADDRESS.matcher(binding6.answerInput.getText()).matches();
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {
        // Key 1000 refreshes the balance and clears the email field.
        if (eventbusObject.getKey() == 1000) {
            updateBalance();
            binding6.answerInput.setText("");
            binding6.answerInput.clearFocus();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.otpContainer);
        // An empty container or an OtpFragment closes the screen; any other fragment is removed
        // instead.
        if (findFragmentById == null || (findFragmentById instanceof OtpFragment)) {
            finish();
        } else {
            closeOtpFragment();
        }
    }

    private void closeOtpFragment() {
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.otpContainer);
        if (findFragmentById != null) {
            // If the form's web view was shown, the profile is reloaded before the fragment is
            // removed.
            if (((PaymentProfileFragment) findFragmentById).webViewShown) {
                viewModel.loadPaymentProfile();
            }
            getSupportFragmentManager().beginTransaction().remove(findFragmentById).commitNowAllowingStateLoss();
        }
        // The title reset and the hiding of the container run even when no fragment was present.
        binding6.headerInclude.titleText.setText(Utils.getPreferenceValue("WALLET_NAVIGATION_TITLE"));
        binding6.answersContainer.setVisibility(View.GONE);
    }

    public void removeOtpFragment() {
        viewModel.loadPaymentProfile();
    }

    public void showPaymentError(String str) {
        removeOtpFragment();
        // str is a preference key, not display text.
        Snackbar.make(binding6.getRoot(), Utils.getPreferenceValue(str), Snackbar.LENGTH_LONG).show();
        paymentError = true;
        binding6.rightIcon.setImageResource(R.drawable.payment_warning);
    }

    public void requestPayment() {
        viewModel.loadCurrency();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Only the profile code reaches the superclass. Payment results go to the fragment in the
        // container; other codes are dropped.
        if (i == EventCodes.PROFILE_REQUEST_CODE) {
            super.onActivityResult(i, i2, intent);
        } else if (i == EventCodes.PAYMENT_REQUEST_CODE) {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.otpContainer);
            if (findFragmentById != null) {
                findFragmentById.onActivityResult(i, i2, intent);
            }
        }
    }
}
