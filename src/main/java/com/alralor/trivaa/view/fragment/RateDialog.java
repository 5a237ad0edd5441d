package com.alralor.trivaa.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.RateDialogLayoutBinding;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EmptyCallbacks;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.Rate;
import com.alralor.trivaa.view.activity.SupportActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Star-rating dialog. With a message, it shows gift-day texts and reports each outcome through the
 * callback. Without one, it sends high ratings to the store page and low ratings to the support
 * form.
 */
public class RateDialog extends AppCompatDialog {

    private RateDialogLayoutBinding binding;
    private EmptyCallbacks callback;
    private int rating;
    private List<ImageView> stars = new ArrayList<>();
    private DeepLink.Message message;
    /**
     * One listener serves both buttons and all five stars. The stars get no id of their own, so
     * their taps fall through to the default branch.
     */
    private View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()){

                case R.id.notConsidering:

                    dismiss();
                    callback.onStop();

                    break;
                case R.id.sendReqButton:

                    dismiss();
                    callback.onResult(RateDialog.this,rating,binding.feedbackInput.getText().toString());

                    break;

                default:
                    // The tag is the star's 1-based position set in onCreate. For example, a
                    // rating of 3 fills stars at index 0 to 2 and empties 3 and 4.
                    rating = (int) v.getTag();

                    int size = stars.size();

                    for (int i = 0; i < size; i++) {

                        if (i < rating) {

                            stars.get(i).setImageResource(R.drawable.star_filled);
                        } else {

                            stars.get(i).setImageResource(R.drawable.star_empty);
                        }

                    }

                    // The 200 ms delay keeps the newly filled stars visible before the dialog
                    // closes or switches to the feedback form.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if(message != null){

                                if(PrizeApplication.getInstance().getPreferences().getMeta().getShow_feedback_popup() == 0){

                                    dismiss();
                                    callback.onAttach(RateDialog.this);
                                } else {


                                    // Only ratings 4 and 5 count as high here. Ratings 1 to 3 take
                                    // the else branch.
                                    if (3 < rating) {

                                        dismiss();
                                        callback.onAttach(RateDialog.this);
                                    } else {

                                        // low ratings reveal the feedback form instead of closing
                                        binding.sendButton.setVisibility(View.VISIBLE);
                                        binding.feedbackInput.setVisibility(View.VISIBLE);
                                        binding.notConsideringButton.setVisibility(View.GONE);
                                        callback.onStart();
                                    }
                                }
                            } else {

                                // without a message, high ratings go to the store page, others to support
                                dismiss();
                                if (3 < rating) {

                                    openMarketPage();
                                } else {

                                    openSupport();
                                }
                            }


                        }
                    }, 200);


                    // This runs at once on every star tap, before the delayed step. Tapping
                    // several stars sends several ratings.
                    submitRating(rating);

                    break;

            }



        }
    };

    public RateDialog(@NonNull Context context) {
        this(context,null,null);
    }

    /**
     * The one-argument constructor passes null for both. The callback is only reached on paths
     * that require a non-null message, including the two buttons, whose listeners are set only in
     * that case.
     */
    public RateDialog(@NonNull Context context, EmptyCallbacks callback, DeepLink.Message message) {
        super(context);

        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rate_dialog_layout, null, false);

        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        // The loop starts at 1, so a count of 6 yields five stars tagged 1 to 5.
        int count = 6;

        for (int i = 1; i < count; i++) {

            ImageView star = new ImageView(getContext());
            star.setImageResource(R.drawable.star_empty);
            star.setTag(i);
            star.setOnClickListener(starClickListener);
            stars.add(star);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dipToPixels(40),Utils.dipToPixels(38));
            params.rightMargin = Utils.dipToPixels(8);
            star.setLayoutParams(params);
            binding.starsContainer.addView(star);

        }

        if(message != null){

            String title = Utils.getPreferenceValue("RATE_US_QUESTION_DESCRIPTION");
            // "{x}" in the stored text becomes the premium gift day count.
            title = title.replace("{x}",""+message.getPremium_gift_days());

            String description = Utils.getPreferenceValue("RATE_US_DESCRIPTION");
            description = description.replace("{x}",""+message.getPremium_gift_days());

            binding.titleText.setText(title);
            binding.descriptionText.setText(description);

            binding.notConsideringButton.setVisibility(View.VISIBLE);
            binding.notConsideringButton.setOnClickListener(starClickListener);
            binding.sendButton.setOnClickListener(starClickListener);

        } else {

            binding.titleText.setText(Utils.getPreferenceValue("RATING_SCREEN_MESSAGE_TITLE"));
            binding.descriptionText.setText(Utils.getPreferenceValue("RATING_SCREEN_MESSAGE_DESCRIPTION"));
        }

    }

    private void openSupport() {

        Intent supportIntent = new Intent(getContext(), SupportActivity.class);
        supportIntent.putExtra("formPage",true);
        getContext().startActivity(supportIntent);
    }

    private void submitRating(int rating) {

        ApiClient
                .getInstance()
                .getService()
                .saveRate(Crypto.encryptDefault(new Rate(rating)))
                .enqueue(new BaseCallback<Object>() {
                    // The response is ignored. The UI does not wait for or depend on this call.
                    @Override
                    public void onResponseSuccess(Call<Object> call, Response<Object> response) {

                    }
                });
    }

    private void openMarketPage(){

        // If no app handles the market scheme, the exception is only logged and nothing else is
        // opened.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {

            getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            Logger.log(" unable to find market app");
        }

    }
}
