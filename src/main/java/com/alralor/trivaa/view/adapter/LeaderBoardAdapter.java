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
import com.alralor.trivaa.binding.LeaderBoardRowLayoutBinding;
import com.alralor.trivaa.helper.CircleImageTransformation;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.LeaderBoard;
import com.alralor.trivaa.model.UserRank;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists leaderboard entries from rank 4 on. The first three entries are not part of this list.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder> {

    private LeaderBoard leaderBoard;
    private List<UserRank> users = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull LeaderBoardViewHolder holder, int position) {
        bindRow(holder, position);
    }

    @NonNull
    @Override
    public LeaderBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    /**
     * Copies the given list, then removes up to three leading entries. With 10 entries, 7 remain,
     * starting at rank 4.
     */
    public void setLeaderBoard(LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
        users.clear();
        users.addAll(leaderBoard.getList());
        // Drop the first three entries; the list starts at rank 4
        int size = users.size();
        int count = 0;
        // Performs at most three removals. A list of 2 entries simply ends up empty, without
        // error.
        for (int i = 0; i < size; i++) {
            count++;
            users.remove(0);
            if (3 <= count)
                break;
        }
        notifyDataSetChanged();
    }

    @NonNull
    public LeaderBoardViewHolder createRowHolder(@NonNull ViewGroup parent, int viewType) {
        LeaderBoardRowLayoutBinding abstractDailySuperBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.leader_board_row_layout, parent, false);
        return new LeaderBoardViewHolder(abstractDailySuperBinding);
    }

    public void bindRow(@NonNull LeaderBoardViewHolder holder, int position) {
        UserRank user = users.get(holder.getAdapterPosition());
        // The displayed rank is the position plus 4, because index 0 holds the fourth entry.
        holder.binding.rank.setText((holder.getAdapterPosition() + 4) + "");
        holder.binding.nickname.setText(user.getNickname());
        // Type 1 shows the award as "$25". Any other type appends "c", as in "25c".
        String score = (leaderBoard.getType() == 1) ? ("$" + user.getAward()) : (user.getAward() + "c");
        holder.binding.award.setText(score);
        // The avatar and the flag skip both memory and disk caches, for reading and for storing.
        // Each bind therefore requests the images again.
        Picasso.with(holder.binding.getRoot().getContext()).load(Utils.buildProfileImageUrl(user.getPicture(), false)).transform(new CircleImageTransformation()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).fit().into(holder.binding.avatar);
        Picasso.with(holder.binding.getRoot().getContext()).load(Utils.buildProfileImageUrl(user.getCountry_flag(), true)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).fit().into(holder.binding.flag);

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        LeaderBoardRowLayoutBinding binding;

        LeaderBoardViewHolder(LeaderBoardRowLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

}
