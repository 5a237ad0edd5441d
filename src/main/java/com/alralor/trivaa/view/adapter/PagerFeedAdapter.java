/*
 * Feeds a ViewPager with one page per PagerFeedItem, each showing a background image, a title and
 * detail text. instantiateItem inflates and attaches the page and returns its root view as the
 * page key, isViewFromObject matches pages by that identity, and destroyItem removes the same view
 * from the container.
 */
package com.alralor.trivaa.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.PagerLayoutBinding;
import com.alralor.trivaa.model.PagerFeedItem;

import java.util.List;

public class PagerFeedAdapter extends PagerAdapter {

    private List<PagerFeedItem> items;

    public PagerFeedAdapter(List<PagerFeedItem> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the page's root view itself as the key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.pager_layout, container, false);
        PagerFeedItem item = items.get(position);

        // The item's background value is used as a drawable resource id.
        binding.backgroundImage.setBackgroundResource(item.getBackgroundImage());
        binding.introTitle.setText(item.getTitle());
        binding.detailText.setText(item.getDetailText());
        // The page has to be added to the container here, since it was inflated with attachToRoot
        // set to false.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
