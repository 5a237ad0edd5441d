package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ComingMessageLayoutBinding;
import com.alralor.trivaa.binding.SentMessageLayoutBinding;
import com.alralor.trivaa.model.Message;
import com.alralor.trivaa.model.SupportDetail;

/**
 * Shows one support conversation, choosing a layout for each message.
 */
public class MessageAdapter extends RecyclerView.Adapter {

    private SupportDetail supportDetail;

    public MessageAdapter(SupportDetail supportDetail) {
        this.supportDetail = supportDetail;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 uses coming_message_layout; any other value uses sent_message_layout.
        if (viewType == 0) {
            ComingMessageLayoutBinding base = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.coming_message_layout,
                    parent,
                    false
            );
            return new MessageViewHolder(base);
        } else {
            SentMessageLayoutBinding sent = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.sent_message_layout,
                    parent,
                    false
            );
            return new MessageViewHolder(sent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes getMessages() directly, so that list must not change without
        // notifying the adapter.
        Message message = (Message) supportDetail.getMessages().get(position);
        if (holder.getItemViewType() == 0) {
            ComingMessageLayoutBinding base = (ComingMessageLayoutBinding) ((MessageViewHolder) holder).binding;
            base.message.setText(message.getMessage());
            base.time.setText(message.getCreated_at());
        } else {
            SentMessageLayoutBinding sent = (SentMessageLayoutBinding) ((MessageViewHolder) holder).binding;
            sent.messageText.setText(message.getMessage());
            sent.timeText.setText(message.getCreated_at());
        }
    }

    @Override
    public int getItemViewType(int position) {
        Message message = (Message) supportDetail.getMessages().get(position);
        // The view type is the message's is_user_message value itself. 0 selects
        // coming_message_layout, and anything else selects the sent layout.
        return message.getIs_user_message();
    }

    @Override
    public int getItemCount() {
        return supportDetail.getMessages().size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        MessageViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
