package com.alralor.trivaa.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.LanguageRowLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Language;

import java.util.List;

/**
 * Adapter for the language list. getItem returns null and getItemId returns 0, so a selection has
 * to be resolved by position.
 */
public class LanguageAdapter extends BaseAdapter {

    private List<Language> languages;
    private LanguageRowLayoutBinding binding;

    public LanguageAdapter(List<Language> objects) {
        this.languages = objects;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a fresh row on every call and ignores convertView, which is why the ViewHolder lint
     * check is suppressed. The binding field holds only the most recent row.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.language_row_layout, parent, false);
        Language language = languages.get(position);
        binding.language.setText(language.getName());
        // The flag image view is made visible only when a flag is set.
        if (language.getFlag() != null) {
            binding.imageView16.setVisibility(View.VISIBLE);
            Picasso.with(parent.getContext()).load(Utils.buildProfileImageUrl(language.getFlag(), true)).fit().into(binding.imageView16);
        }
        return binding.getRoot();
    }
}
