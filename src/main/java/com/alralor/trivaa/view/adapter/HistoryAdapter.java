/*
 * A RecyclerView adapter for a user's past games that reuses history_row_layout. Each row shows
 * the join date as stored, the correct-answer ratio text from History, and the award as a dollar
 * amount. The list is held by reference.
 */
package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.HistoryRowLayoutBinding;
import com.alralor.trivaa.model.History;

import java.text.DecimalFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<History> histories;

    private DecimalFormat formatter;

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        bindRow(holder, position);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    public HistoryAdapter(List<History> histories) {
        this.histories = histories;
        // Under an English locale, an award of 2500 shows as "$2,500" and 7.25 as "$7.25".
        formatter = new DecimalFormat("#,##0.##");
    }

    @NonNull
    public HistoryViewHolder createRowHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryRowLayoutBinding abstractAnswerResultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.history_row_layout, parent, false);
        return new HistoryViewHolder(abstractAnswerResultBinding);
    }

    public void bindRow(@NonNull HistoryViewHolder holder, int position) {
        // The index comes from the holder's adapter position, not from the position argument.
        History history = histories.get(holder.getAdapterPosition());
        // The join date is shown unchanged, with no parsing or reformatting.
        holder.binding.date.setText(history.getJoin_date_time());
        holder.binding.answer.setText(history.correctAnswerRatio());
        holder.binding.award.setText("$" + formatter.format(history.getAward()));
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        HistoryRowLayoutBinding binding;

        HistoryViewHolder(HistoryRowLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
