/*
 * A ConstraintLayout that shows one purchase option on the landing page: a title and a description
 * whose "{x}" placeholder is filled with the product's store price. bindProduct picks the product
 * for a slot by its order and makes the button visible. It then calls bindTexts, which reads the
 * slot's title and description from preferences keyed by slot number and variant. bindTexts can be
 * called again later for the same product.
 */
package com.alralor.trivaa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Product;

import java.util.List;

public class LandingButton extends ConstraintLayout {

    private TextView priceView;
    private TextView descView;
    /**
     * Set only by bindProduct; while it is null, bindTexts returns without touching the views.
     */
    private Product product;

    public LandingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated and attached to this view during construction, so priceView and
        // descView exist before any bind call.
        inflateLayout(context);
    }


    void inflateLayout(Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.landing_button_layout, this, true);
        priceView = findViewById(R.id.priceLanding);
        descView = findViewById(R.id.desc);
    }

    void bindProduct(int order, String variant, List<Product> products) {
        // The first product whose order matches wins, and later duplicates are ignored. If none
        // matches, both the product and the visibility stay as they were.
        for (Product product : products) {
            if (product.getOrder() == order) {
                this.product = product;
                setVisibility(View.VISIBLE);
                bindTexts(order, variant);
                break;
            }
        }
    }

    void bindTexts(int order, String variant) {
        if (product == null) return;
        String mPrice = "";
        String mDescription = "";
        // Orders 0 to 2 map to the BUTTON1 to BUTTON3 keys plus the variant suffix; for example,
        // order 1 with variant "A" reads "DL_LANDING_PAGE_ANDROID_B_BUTTON2_TITLE_A". Any other
        // order leaves both texts empty.
        if (order == 0) {
            mPrice = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON1_TITLE_" + variant);
            mDescription = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON1_DESCRIPTION_" + variant);
        } else if (order == 1) {
            mPrice = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON2_TITLE_" + variant);
            mDescription = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON2_DESCRIPTION_" + variant);
        } else if (order == 2) {
            mPrice = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON3_TITLE_" + variant);
            mDescription = Utils.getPreferenceValue("DL_LANDING_PAGE_ANDROID_B_BUTTON3_DESCRIPTION_" + variant);
        }
        // An empty description hides the description view, and this method has no branch that
        // makes it visible again.
        if (mDescription.equals(""))
            descView.setVisibility(GONE);
        // For example, "Only {x} today" with a store price of "$4.99" becomes "Only $4.99 today".
        // With no matching billing entry, {x} becomes an empty string.
        String finalDesc = mDescription.replace("{x}", String.valueOf(findPriceText()));
        priceView.setText(mPrice);

        descView.setText(finalDesc);
    }

    /**
     * Returns getPrice() of the stored entry whose getSku() equals the product code. Returns "" if
     * nothing matches or nothing is stored. If the lookup throws, it falls back to the product's own
     * price_with_currency.
     */
    private String findPriceText() {
        List<SkuDetails> skuDetailsList = PrizeApplication.getInstance().getPreferences().getBillingDetails();
        if (skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                try {
                    if (skuDetails.getSku().equals(this.product.getCode())) {
                        return skuDetails.getPrice();
                    }
                } catch (Exception e) {
                    return product.getPrice_with_currency();
                }
            }
        }
        return "";
    }

}
