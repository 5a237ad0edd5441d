/*
 * Runs the three-page intro carousel. The Continue text moves the pager forward one page at a
 * time, and on the last page it finishes the activity. When the shouldUserSeeIntro extra is true,
 * it first records the intro as shown and opens MainActivity. It then opens LandingActivity with
 * the forwarded deep link if showLandingPage asks for it. BaseActivity's onStart never shows an
 * interstitial on this screen.
 */
package com.alralor.trivaa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityIntroBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PagerFeedItem;
import com.alralor.trivaa.view.adapter.PagerFeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity {
    /**
     * Read from the shouldUserSeeIntro extra and false when absent. In that case the last page
     * only closes the screen.
     */
    private boolean shouldShowIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIntroBinding baseBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_intro);

                baseBinding.setStrings(PrizeApplication.getInstance().getPreferences().getCachedParams());

        List<PagerFeedItem> pages = buildPages();
        baseBinding.pager.setAdapter(new PagerFeedAdapter(pages));
        baseBinding.skipIntroText.setText(Utils.getPreferenceValue("COMMON_CONTINUE_BUTTON"));
        shouldShowIntro = getIntent().getBooleanExtra("shouldUserSeeIntro", false);
        // The lambda captures the binding and the page list, so the handler can compare the pager
        // position with the page count.
        baseBinding.skipIntroText.setOnClickListener((view) -> onNextClicked(baseBinding, pages, view));
    }

    private void onNextClicked(ActivityIntroBinding baseBinding, List<PagerFeedItem> feeds, View view) {
        // With three pages the last index is 2. Clicks on pages 0 and 1 advance by one instead.
        if (baseBinding.pager.getCurrentItem() == feeds.size() - 1) {
            if (shouldShowIntro) {
                baseBinding.skipIntroText.setVisibility(View.VISIBLE);
                PrizeApplication.getInstance().getPreferences().setIntroShown(true);
                startActivity(new Intent(IntroActivity.this, MainActivity.class));
                // The landing page opens only when the extra is both present and true.
                boolean shouldShowLanding = getIntent().hasExtra("showLandingPage") &&
                        getIntent().getBooleanExtra("showLandingPage", true);
                if (shouldShowLanding) {
                    Intent intent = new Intent(this, LandingActivity.class);
                    // The deep link is passed on unchanged; LandingActivity reads it to choose its
                    // key suffix.
                    intent.putExtra("deepLink",
                            getIntent().getSerializableExtra("deepLink"));
                    startActivity(intent);
                }
            }
            // Reached on the last page whatever shouldShowIntro is.
            finish();
        } else {
            baseBinding.pager.setCurrentItem(baseBinding.pager.getCurrentItem() + 1);
        }
    }

    /**
     * Each page pairs an image with a description and title looked up by preference key.
     */
    private List<PagerFeedItem> buildPages() {
        List<PagerFeedItem> pages = new ArrayList<>();
        pages.add(new PagerFeedItem(R.drawable.intro_hosgeldin_img,
                Utils.getPreferenceValue("INTRO_1_DESCRIPTION"),
                Utils.getPreferenceValue("INTRO_1_TITLE")));
        pages.add(new PagerFeedItem(R.drawable.intro_back_2,
                Utils.getPreferenceValue("INTRO_2_DESCRIPTION"),
                Utils.getPreferenceValue("INTRO_2_TITLE")));
        pages.add(new PagerFeedItem(R.drawable.intro_back_3,
                Utils.getPreferenceValue("INTRO_3_DESCRIPTION"),
                Utils.getPreferenceValue("INTRO_3_TITLE")));
        return pages;
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }
}
