/*
 * Lists premium competitions. It creates a CompetitionRepository and observes its competitions map
 * for this activity's lifecycle. On each update, the "premium" list is put into a new
 * CompetitionAdapter. Loading and snackbar events are still handled by BaseActivity, and
 * onEventReceived adds nothing.
 */
package com.alralor.trivaa.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityHistoryBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.view.adapter.CompetitionAdapter;
import com.alralor.trivaa.viewmodel.CompetitionRepository;

import java.util.List;
import java.util.Map;

/**
 * Reuses the history layout, so the binding type is ActivityHistoryBinding.
 */
public class GameScheduleActivity extends BaseActivity {
    private ActivityHistoryBinding binding;
    private CompetitionAdapter scheduleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        // The history layout's frameLayout has no use on this screen, so it is hidden.
        binding.frameLayout.setVisibility(View.GONE);
        CompetitionRepository repository = new CompetitionRepository();
        binding.containedBinding.titleText.setText(Utils.getPreferenceValue("GAME_SCHEDULE_NAVIGATION_TITLE"));
        bindBackButton(binding.containedBinding.backButton);

        Observer<Map<String, List<Competition>>> mapObserver = new Observer<Map<String, List<Competition>>>() {
            @Override
            public void onChanged(@Nullable Map<String, List<Competition>> map) {
                showSchedule(map);
            }

            // Only the "premium" entry is read and other keys are ignored. A missing key hands the
            // adapter null.
            void showSchedule(@Nullable Map<String, List<Competition>> map) {
                // Every update builds a fresh adapter that replaces the previous one.
                scheduleAdapter = new CompetitionAdapter(map.get("premium"));
                binding.recyclerView.setAdapter(scheduleAdapter);
            }
        };

        // Observing with this activity as owner stops updates once it is destroyed.
        repository.getCompetitions().observe(this, mapObserver);
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }
}
