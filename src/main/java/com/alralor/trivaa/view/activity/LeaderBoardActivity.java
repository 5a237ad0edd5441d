/*
 * Shows a leaderboard screen. onCreate binds the layout, takes the footer title and both tab
 * labels from preference strings, and asks a LeaderBoardViewModel for the weekly board of type 1.
 * Choosing a tab changes the period on one shared request object and loads again. Every board the
 * view model emits reaches leaderBoardObserver, which fills the three header slots from the first
 * entries and gives the whole board to the adapter.
 */
package com.alralor.trivaa.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityLeaderBoardBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.LeaderBoard;
import com.alralor.trivaa.model.UserRank;
import com.alralor.trivaa.view.adapter.LeaderBoardAdapter;
import com.alralor.trivaa.viewmodel.LeaderBoardViewModel;

public class LeaderBoardActivity extends BaseActivity {
    private ActivityLeaderBoardBinding binding;
    private LeaderBoardViewModel viewModel;
    private LeaderBoardAdapter adapter;
    /**
     * One request object serves every load. Tab changes only alter its period, so the type set in
     * onCreate stays 1 for all later loads.
     */
    private LeaderBoard leaderBoard = new LeaderBoard();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board);
        viewModel = new LeaderBoardViewModel();
        viewModel.board.observe(this, leaderBoardObserver);
        binding.setUserStats(viewModel);
        leaderBoard.setType(1);
        leaderBoard.setPeriod("weekly");
        viewModel.loadLeaderBoard(leaderBoard);

        binding.footer.titleText.setText(Utils.getPreferenceValue("LEADERBOARD_NAVIGATION_TITLE"));
        bindBackButton(binding.footer.backButton);
        // Tab 0 is labelled as the week and tab 1 as all time, matching the positions tabListener
        // checks.
        binding.header.tabLayout.getTabAt(0).setText(Utils.getPreferenceValue("COMMON_WEEK_LABEL"));
        binding.header.tabLayout.getTabAt(1).setText(Utils.getPreferenceValue("COMMON_ALL_TIME_LABEL"));
        binding.header.tabLayout.addOnTabSelectedListener(tabListener);
        adapter = new LeaderBoardAdapter();
        binding.rankingList.setAdapter(adapter);
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {
    }

    // Switches between the weekly and the all-time ranking
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 asks for "weekly" and any other position asks for "totally". Reselecting
            // the current tab does nothing, because onTabReselected is empty.
            if (tab.getPosition() == 0) {
                leaderBoard.setPeriod("weekly");
            } else {
                leaderBoard.setPeriod("totally");
            }
            viewModel.loadLeaderBoard(leaderBoard);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private Observer<LeaderBoard> leaderBoardObserver = new Observer<LeaderBoard>() {

        @Override
        public void onChanged(@Nullable LeaderBoard leaderBoard) {
            setRanks(leaderBoard);
        }

        // The first three ranks are shown in the header, the whole list goes to the adapter
        public void setRanks(@Nullable LeaderBoard leaderBoard) {
            // Only indexes 0 to 2 are read before the break. With five entries, i runs 0, 1, 2 and
            // stops. With two entries, only the first two header slots change and the third keeps
            // whatever it showed before.
            for (int i = 0; i < leaderBoard.getList().size(); i++) {
                UserRank userRank = leaderBoard.getList().get(i);
                if (i == 0) {
                    binding.setUserRank(userRank);
                    // The award is shown after a dollar sign, so an award of 50 reads "$50".
                    String value = "$" + userRank.getAward();
                    binding.score.setText(value);
                }
                if (i == 1) {
                    binding.setWeeklyRank(leaderBoard.getList().get(1));
                    String value = "$" + userRank.getAward();
                    binding.rankText.setText(value);
                }
                if (i == 2) {
                    binding.setGlobalRank(leaderBoard.getList().get(2));
                    String value = "$" + userRank.getAward();
                    binding.levelValue.setText(value);
                }
                if (2 <= i) {
                    break;
                }
            }
            // The adapter gets the full board, top three included, after the header is set.
            adapter.setLeaderBoard(leaderBoard);
        }
    };
}
