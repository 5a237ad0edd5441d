/*
 * Shows the how-to-play text. The layout is bound to the cached string parameters, and the
 * cash-out paragraph gets the minimum cash-out limit filled in. One click handler serves both the
 * header back button and the navigation title view.
 */
package com.alralor.trivaa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityHowToPlayBinding;
import com.alralor.trivaa.helper.Utils;

public class HowToPlayActivity extends AppCompatActivity {
    /**
     * A single listener instance is shared by both views. What a click does depends only on the
     * clicked view's id.
     */
    private View.OnClickListener backClickListener = this::handleClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHowToPlayBinding baseBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_how_to_play);

        baseBinding.setStrings(
                PrizeApplication.getInstance().getPreferences().getCachedParams());

        // The limit is cast to int, which drops any fraction: 10.75 becomes "$10".
        String val="$"+String.valueOf((int)PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit());
        // Every "{cashout}" placeholder in the description is replaced by that dollar value.
        String text = Utils.getPreferenceValue("HOW_TO_PLAY_DESCRIPTION_8.1").replace("{cashout}",val);
        baseBinding.cashoutDescription.setText(text);

        baseBinding.headerBinding.titleText.setText(Utils.getPreferenceValue("HOW_TO_PLAY_NAVIGATION_TITLE"));
        baseBinding.headerBinding.backButton.setOnClickListener(backClickListener);
        baseBinding.navigationTitleView.setOnClickListener(backClickListener);
    }

    private void handleClick(View v) {
        // Ids other than back and contactUs fall through the switch and do nothing.
        switch(v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.contactUs:
                Intent toSupport = new Intent(HowToPlayActivity.this, SupportActivity.class);
                toSupport.putExtra("formPage", true);
                startActivity(toSupport);
                break;

        }
    }
}
