package com.alralor.trivaa.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityTermsAndPrivacyBinding;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows either the privacy policy or the terms of service in one text view, fetched as HTML in the
 * user's language.
 */
public class TermsAndPrivacyActivity extends BaseActivity {
    ActivityTermsAndPrivacyBinding binding;

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TermsAndPrivacyActivity.this, R.layout.activity_terms_and_privacy);
        bindBackButton(binding.toolbarBinding.backButton);
        // Expects a stored user with a language set before this screen opens.
        String selectedLang = PrizeApplication.getInstance().getPreferences().getMeta().getUser_language().getCode();
        // If the extra is missing, the privacy policy is shown; only an explicit false selects the
        // terms of service.
        boolean isPrivacy = getIntent().getBooleanExtra("isPrivacy", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        if (isPrivacy) {
            binding.toolbarBinding.titleText.setText(Utils.getPreferenceValue("OTHERS_SCREEN_PRIVACY_BUTTON"));
            ApiClient.getInstance().getService().getPrivacyPolicy(selectedLang).enqueue(new BaseCallback<String>() {

                @Override
                public void onResponseSuccess(Call<String> call, Response<String> response) {
                    // Only a 2xx body is rendered; otherwise the text view keeps its layout
                    // content.
                    if (response.isSuccessful()) {
                        showHtml(response.body());
                    }

                }
            });
        }

        else {
            binding.toolbarBinding.titleText.setText(Utils.getPreferenceValue("OTHERS_SCREEN_TERMS_OF_SERVICE_BUTTON"));
            ApiClient.getInstance().getService().getTermsOfService(selectedLang).enqueue(new BaseCallback<String>() {
                @Override
                public void onResponseSuccess(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        showHtml(response.body());

                    }

                }
            });
        }
    }

    /**
     * Link handling is set up before the text is assigned, so web and email links in the rendered
     * HTML can be clicked.
     */
    private void showHtml(String body) {
        binding.titleText.setMovementMethod(BetterLinkMovementMethod.getInstance());
        Linkify.addLinks(binding.titleText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        BetterLinkMovementMethod.linkify(Linkify.ALL, this)
                .setOnLinkClickListener((textView, text) -> onLinkClicked(textView, text))
                .setOnLinkLongClickListener((textView, text) -> onLinkLongClicked(textView, text));
        // The overload that takes flags exists from API 24 (N); older versions only have the
        // one-argument form. Flag 0 is the legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.titleText.setText(Html.fromHtml(body,0));
        else
            binding.titleText.setText(Html.fromHtml(body));
    }

    // A long press is consumed; a click is left to the link, which opens its address.
    private static boolean onLinkLongClicked(TextView textView, String text) {
        return true;
    }

    private static boolean onLinkClicked(TextView textView, String text) {
        return false;
    }
}
