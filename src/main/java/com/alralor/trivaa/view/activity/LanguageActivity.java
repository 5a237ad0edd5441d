package com.alralor.trivaa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityLanguageBinding;
import com.alralor.trivaa.helper.ResultCallback;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Language;
import com.alralor.trivaa.view.adapter.LanguageAdapter;
import com.alralor.trivaa.viewmodel.LanguageViewModel;

import java.util.List;

public class LanguageActivity extends BaseActivity implements ResultCallback<Boolean> {
    private ActivityLanguageBinding binding;
    private LanguageViewModel languageViewModel;
    private List<Language> languages;

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        languageViewModel = new LanguageViewModel(this);

        // Started for a result, the screen picks a country. Otherwise it picks a language.
        boolean inSettings = getCallingActivity() != null;
        if (inSettings) {
            // Countries load asynchronously, and the observer fills languages and the adapter when
            // they arrive.
            languageViewModel.loadCountries();
            languageViewModel.countries.observe(this, languagesObserver);
            binding.toolbar.titleText.setText(Utils.getPreferenceValue("COUNTRY_NAVIGATION_TITLE"));
        } else {
            // Only language mode wires the view model into BaseActivity's language-change
            // callback.
            setLanguageChangeListener(languageViewModel);
            languages = PrizeApplication.getInstance().getPreferences().getMeta().getLanguages();

            binding.toolbar.titleText.setText(Utils.getPreferenceValue("LANGUAGE_NAVIGATION_TITLE"));
            binding.languagesList.setAdapter(new LanguageAdapter(languages));
        }
        binding.languagesList.setOnItemClickListener((parent, view, position, id) ->
                onLanguageSelected(inSettings, parent, view, position, id));
        bindBackButton(binding.toolbar.backButton);
    }

    private void onLanguageSelected(boolean inSettings, AdapterView parent, View view, int position, long id) {
        // Taps are ignored while offline.
        if (!Utils.isNetworkConnected())
            return;
        // languages always holds the list backing the adapter, so position indexes it directly.
        Language language = languages.get(position);

        if (inSettings) {
            // The chosen country goes back under "country" with RESULT_CANCELED. Callers must read
            // the extra rather than check for RESULT_OK.
            setResult(RESULT_CANCELED, new Intent().putExtra("country", language));
            finish();
        } else {
            languageViewModel.changeLanguage(language);
        }
    }


    @Override
    public void onResult(Boolean success) {
        // Finishes whether the change succeeded or not.
        finish();
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }

    private Observer<List<Language>> languagesObserver = new Observer<List<Language>>() {
        @Override
        public void onChanged(@Nullable List<Language> languages) {
            showLanguages(languages);
        }

        void showLanguages(@Nullable List<Language> languageList) {
            // Replacing the field keeps taps indexing the countries now shown.
            languages = languageList;
            binding.languagesList.setAdapter(new LanguageAdapter(languages));
        }
    };
}
