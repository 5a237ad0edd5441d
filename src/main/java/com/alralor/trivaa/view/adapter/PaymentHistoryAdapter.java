/*
 * Lists past payments, each row showing the update time, a dollar price, the payment text, a
 * coloured status and an optional reason. Status and reason labels are localized strings fetched
 * through Utils.getPreferenceValue, wrapped in font tags and rendered with Html.fromHtml.
 * statusHtml maps the status id to a colour and label, and onBindViewHolder assembles the row text
 * from it.
 */
package com.alralor.trivaa.view.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.PaymentHistoryRowLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.PaymentHistory;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter{

    private List<PaymentHistory> payments;


    public PaymentHistoryAdapter(List<PaymentHistory> payments) {
        this.payments = payments;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaymentHistoryRowLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.payment_history_row_layout,
                parent,
                false
        );
        return new PaymentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Looks up the row by its current adapter position.
        PaymentHistory history = payments.get(
                holder.getAdapterPosition());
        PaymentHistoryRowLayoutBinding binding = ((PaymentViewHolder) holder).binding;
        binding.updatedAtText.setText(history.getUpdated_at());
        // The price is shown as "$" followed by the value unchanged, so a price of 4.99 reads
        // "$4.99".
        binding.priceText.setText("$" + history.getPrice());
        binding.paymentText.setText(history.getPayment());
        // The output looks like "label: " followed by the coloured status; the trailing line
        // breaks come from statusHtml.
        binding.statusText.setText(
                Html.fromHtml(
                        Utils.getPreferenceValue("COMMON_STATUS_LABEL")
                                + ": "
                                + statusHtml(history.getStatus_id())
                )
        );

        // With no description the reason view is hidden completely (GONE), so the row takes no
        // space for it.
        if (history.getDescription() == null) {
            binding.reasonText.setVisibility(View.GONE);
        } else {
            binding.reasonText.setVisibility(View.VISIBLE);
            // The description is used as a key for a localized string, not as the text to show,
            // and it is drawn in black.
            String html = "<font color=\"#000000\">" + Utils
                    .getPreferenceValue(history.getDescription())
                    + "</font><br><br>";
            binding.reasonText
                    .setText(
                            Html
                                    .fromHtml(
                                            String.format("%s: %s",
                                                    Utils.getPreferenceValue("ACCOUNT_ACTIVITIES_REASON_LABEL"), html
                                            )
                                    )
                    );
        }

    }

    /**
     * Compares the status id against three known keys. Any other id, including an empty one, falls
     * through to the green "completed" label. Each result ends with two line breaks so the status
     * is followed by blank space.
     */
    private String statusHtml(String status) {
        if (status.equals("COMMON_PENDING_STATUS_DESCRIPTION"))
            return "<font color=\"#f3b709\">" + Utils.getPreferenceValue("COMMON_PENDING_STATUS_DESCRIPTION") + "</font><br><br>";
        else if (status.equals("COMMON_REFUNDED_STATUS_DESCRIPTION"))
            return "<font color=\"#73859d\">" + Utils.getPreferenceValue("COMMON_REFUNDED_STATUS_DESCRIPTION") + "</font><br><br>";
        else if (status.equals("COMMON_CANCELED_STATUS_DESCRIPTION"))
            return "<font color=\"#ff0000\">" + Utils.getPreferenceValue("COMMON_CANCELED_STATUS_DESCRIPTION") + "</font><br><br>";
        else
            return "<font color=\"#7db915\">" + Utils.getPreferenceValue("COMMON_COMPLETED_STATUS_DESCRIPTION") + "</font><br><br>";
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        PaymentHistoryRowLayoutBinding binding;

        PaymentViewHolder(PaymentHistoryRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
