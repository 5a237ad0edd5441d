package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.WinnersRowLayoutBinding;
import com.alralor.trivaa.helper.CircleImageTransformation;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.CompetitionResult;

import java.text.DecimalFormat;

/**
 * One card per winner of a competition result.
 */
public class WinnersAdapter extends RecyclerView.Adapter {

    private CompetitionResult result;
    private DecimalFormat awardFormat;

    public WinnersAdapter(CompetitionResult result) {
        this.result = result;
        // Groups thousands and keeps at most two decimals. In an English locale 1234.5 becomes
        // "1,234.5" and 1000 becomes "1,000".
        awardFormat = new DecimalFormat("#,##0.##");
    }

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WinnersRowLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.winners_row_layout,
                parent,
                false
        );
        return new WinnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The winner is read at the holder's current adapter position rather than the bind
        // argument.
        CompetitionResult.Winner winner = (CompetitionResult.Winner) result.getWinners().get(holder.getAdapterPosition());
        WinnersRowLayoutBinding binding = ((WinnerViewHolder) holder).binding;

        binding.nickNameText.setText(winner.getNickname());
        String award = "$" + awardFormat.format(winner.getMoneyAward());
        binding.prizeText.setText(award);

        // The avatar is fetched with memory and network caches neither read nor written, then
        // cropped to a circle.
        Picasso.with(
                binding.getRoot().getContext())
                .load(
                        Utils.buildProfileImageUrl(winner.getProfileImage(), false))
                .memoryPolicy(
                        MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(
                        NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .transform(
                        new CircleImageTransformation())
                .fit()
                .into(
                        binding.avatarImage);

        // The flag URL is built with the second argument true, using the same no-cache policies
        // and no transform.
        Picasso.with(binding.getRoot().getContext())
                .load(Utils.buildProfileImageUrl(winner.getCountryFlag(), true))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .fit()
                .into(binding.countryFlag);
    }

    @Override
    public int getItemCount() {
        return result.getWinners().size();
    }

    static class WinnerViewHolder extends RecyclerView.ViewHolder {
        WinnersRowLayoutBinding binding;

        WinnerViewHolder(WinnersRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
