/*
 * Lists the user's payment history. The view model is bound to the layout, and each time its
 * paymentHistory live data emits, the list view is given a new PaymentHistoryAdapter built from
 * that list.
 */
package com.alralor.trivaa.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityTransactionsBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PaymentHistory;
import com.alralor.trivaa.view.adapter.PaymentHistoryAdapter;
import com.alralor.trivaa.viewmodel.PaymentHistoryViewModel;

import java.util.List;

public class TransactionsActivity extends BaseActivity {
    private ActivityTransactionsBinding binding;
    /**
     * Created with the activity rather than through a ViewModelProvider, so each new instance of
     * the activity, for example after a rotation, gets its own view model.
     */
    private PaymentHistoryViewModel viewModel = new PaymentHistoryViewModel();

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions);
        binding.setModel(viewModel);
        binding.toolbarBinding.titleText.setText(Utils.getPreferenceValue("ACCOUNT_ACTIVITIES_NAVIGATION_TITLE"));
        bindBackButton(binding.toolbarBinding.backButton);

        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        viewModel.paymentHistory.observe(this, new Observer<List<PaymentHistory>>() {
            @Override
            public void onChanged(@Nullable List<PaymentHistory> payments) {
                setPayments(payments);
            }

            public void setPayments(@Nullable List<PaymentHistory> paymentHistory) {
                // Each emission replaces the old adapter with a new one instead of updating it;
                // the list is passed on as received, even if it is null.
                binding.listView.setAdapter(new PaymentHistoryAdapter(paymentHistory));
            }
        });
    }
}
