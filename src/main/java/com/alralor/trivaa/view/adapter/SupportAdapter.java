package com.alralor.trivaa.view.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.SupportRowLayoutBinding;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.model.Message;
import com.alralor.trivaa.model.SupportDetail;

import java.util.List;

/**
 * List of support threads; each row previews the thread's last message.
 */
public class SupportAdapter extends RecyclerView.Adapter {

    private List<SupportDetail> details;
    private Callbacks.GenericCallback<SupportDetail> clickListener;

    public SupportAdapter(List<SupportDetail> details, Callbacks.GenericCallback<SupportDetail> clickListener) {
        this.details = details;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SupportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SupportRowLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.support_row_layout,
                parent,
                false
        );
        return new SupportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupportDetail detail = details.get(position);
        // Shows the last message of the thread, so every detail must hold at least one message.
        Message message = (Message) detail.getMessages().get(detail.getMessages().size() - 1);

        ((SupportViewHolder) holder).binding.messageText.setText(message.getMessage());
        ((SupportViewHolder) holder).binding.timeText.setText(message.getCreated_at());

        // Messages over 50 characters are cut to their first 50 plus "...", so 60 characters
        // become 53.
        if (message.getMessage().length() > 50) {
            String truncatedText = message.getMessage().substring(0, 50) + "...";
            ((SupportViewHolder) holder).binding.messageText.setText(truncatedText);
        }

        // The user's own last message shows the clock icon. Otherwise the icon reflects the read
        // state, and unread rows are also set in bold.
        ((SupportViewHolder) holder).binding.messageText.setTypeface(Typeface.DEFAULT);
        if (message.getIs_user_message() == 1) {
            ((SupportViewHolder) holder).binding.statusIcon.setImageResource(R.drawable.support_form_clock_icon);
        } else if (detail.isClientRead()) {
            ((SupportViewHolder) holder).binding.statusIcon.setImageResource(R.drawable.support_form_read_icon);
        } else {
            ((SupportViewHolder) holder).binding.messageText.setTypeface(Typeface.DEFAULT_BOLD);
            ((SupportViewHolder) holder).binding.statusIcon.setImageResource(R.drawable.support_form_unread_icon);
        }

        // Expired threads hide the icon but keep its space, since INVISIBLE still takes up layout
        // room.
        if (detail.isExpired()){
            ((SupportViewHolder) holder).binding.statusIcon.setVisibility(View.INVISIBLE);
        } else {
            ((SupportViewHolder) holder).binding.statusIcon.setVisibility(View.VISIBLE);
        }

        ((SupportViewHolder) holder).binding
                .container
                .setOnClickListener(
                        v -> onDetailClick(detail, v)
                );
    }

    /**
     * Hands the tapped thread to the callback given in the constructor.
     */
    private void onDetailClick(SupportDetail detail, View v) {
        clickListener.onValue(detail);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class SupportViewHolder extends RecyclerView.ViewHolder {

        private SupportRowLayoutBinding binding;

        SupportViewHolder(@NonNull SupportRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
