package com.alralor.trivaa.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityHistoryBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.History;
import com.alralor.trivaa.view.adapter.HistoryAdapter;
import com.alralor.trivaa.viewmodel.HistoryRepository;

import java.util.List;
import java.util.Map;

/**
 * ProfileRequiredActivity inflates the layout from getLayoutResId and hands the binding to
 * onBindingReady. Setup therefore lives there, not in onCreate.
 */
public class HistoryActivity extends ProfileRequiredActivity {
    private ActivityHistoryBinding binding2;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    public void onBindingReady(ViewDataBinding binding) {
        // Holds only while getLayoutResId returns activity_history. Another layout would fail this
        // cast.
        binding2 = (ActivityHistoryBinding) binding;
        HistoryRepository repository = new HistoryRepository();
        binding2.frameLayout.setVisibility(View.GONE);
        binding2.containedBinding.titleText.setText(Utils.getPreferenceValue("HISTORY_NAVIGATION_TITLE"));
        bindBackButton(binding2.containedBinding.backButton);

        Observer<Map<String, List<History>>> mapObserver = new Observer<Map<String, List<History>>>() {
            @Override
            public void onChanged(@Nullable Map<String, List<History>> map) {
                showHistory(map);
            }

            void showHistory(@Nullable Map<String, List<History>> map) {
                // Only the "premium" list is shown. A null map would throw here.
                historyAdapter = new HistoryAdapter(map.get("premium"));
                binding2.recyclerView.setAdapter(historyAdapter);
            }
        };

        repository.loadHistory().observe(this, mapObserver);

    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }

}
