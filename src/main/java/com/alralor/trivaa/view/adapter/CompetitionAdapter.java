/*
 * A RecyclerView adapter that shows competitions in history_row_layout rows. Each row shows the
 * start date, the start time and the prize as a dollar amount. The list is held by reference, and
 * its size is the item count.
 */
package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.HistoryRowLayoutBinding;
import com.alralor.trivaa.model.Competition;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.CompetitionViewHolder> {

    private List<Competition> competitions;

    private DecimalFormat formatter;

    @Override
    public void onBindViewHolder(@NonNull CompetitionViewHolder holder, int position) {
        renderRow(holder, position);
    }

    @NonNull
    @Override
    public CompetitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    public CompetitionAdapter(List<Competition> competitions) {
        this.competitions = competitions;
        // The pattern "#,##0.##" groups thousands and keeps at most two fraction digits; under an
        // English locale, 1234.5 becomes "1,234.5" and 1000 becomes "1,000".
        formatter = new DecimalFormat("#,##0.##");
    }

    @NonNull
    public CompetitionViewHolder createRowHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryRowLayoutBinding abstractAnswerResultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.history_row_layout, parent, false);
        return new CompetitionViewHolder(abstractAnswerResultBinding);
    }

    public void renderRow(@NonNull CompetitionViewHolder holder, int position) {
        try {
            // The index comes from the holder's adapter position, not from the position argument.
            Competition competition = competitions.get(holder.getAdapterPosition());
            // Both formats use the default time zone, so reformatting changes the layout of the
            // text but not the clock time.
            SimpleDateFormat oldFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat newFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
            String newDate = newFormatter.format(oldFormatter.parse(competition.getStart_date_time()));
            // The output pattern contains exactly one space, so parts[0] is the dd.MM.yyyy date
            // and parts[1] the HH:mm time. The time goes into the view named answer.
            String[] parts = newDate.split(" ");
            holder.binding.date.setText(parts[0]);
            holder.binding.award.setText("$" + formatter.format(competition.getPrice()));
            holder.binding.answer.setText(parts[1]);
        } catch (ParseException e) {
            // When the start date cannot be parsed, the row's views keep whatever text they
            // already had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return competitions.size();
    }

    static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        HistoryRowLayoutBinding binding;

        CompetitionViewHolder(HistoryRowLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
