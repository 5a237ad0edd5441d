/*
 * Builds the landing screen from the activity_landing binding. The title and subtitle come from
 * preference values suffixed with the variant, and three LandingButtons are bound to product
 * orders 0, 1 and 2.
 */
package com.alralor.trivaa.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityLandingBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Product;

import java.util.List;

public class LandingPageView {

    private ActivityLandingBinding binding;

    private String variant;

    public LandingPageView(LayoutInflater inflater, String variant) {
        // Inflated without a parent; the root returned by getView has to be attached by the
        // caller.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_landing, null, false);
        this.variant = variant;
        bindData();
    }

    private void bindData() {
        binding.title.setText(Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_TITLE_" + variant));
        binding.subtitle.setText(Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_SUBTITLE_" + variant));
        // Stored meta must be non-null at construction; every button searches this same product
        // list.
        List<Product> products = PrizeApplication.getInstance().getPreferences().getMeta().getProducts();
        binding.landingButton1.bindProduct(0, variant, products);
        binding.landingButton2.bindProduct(1, variant, products);
        binding.landingButton3.bindProduct(2, variant, products);
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * Re-reads the titles, descriptions and prices for the products already chosen, without
     * searching the products again; buttons that have no product are skipped.
     */
    public void refresh() {
        binding.landingButton1.bindTexts(0, variant);
        binding.landingButton2.bindTexts(1, variant);
        binding.landingButton3.bindTexts(2, variant);
    }

}
