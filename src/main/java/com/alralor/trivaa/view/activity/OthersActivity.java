/*
 * Builds the settings-style menu screen and routes each of its taps. onCreate inflates the layout
 * through data binding, attaches a fresh OthersViewModel, hands it to the language-change hook and
 * picks the profile background from the premium state. Layout taps arrive in onButtonClick, which
 * dispatches on the view id to another activity, a dialog or a preference write. Event key 1000
 * makes the view model refresh its texts; ProfileRequiredActivity posts that key after a
 * successful login.
 */
package com.alralor.trivaa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityOthersBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.view.fragment.LogoutDialog;
import com.alralor.trivaa.view.fragment.RateDialog;
import com.alralor.trivaa.viewmodel.OthersViewModel;

public class OthersActivity extends BaseActivity {

    /**
     * Set in onCreate before anything reads it. The click handlers and updateProfileBackground
     * depend on it being non-null.
     */
    private ActivityOthersBinding binding;
    /**
     * Created once per activity instance, and shared by the binding, the language hook and
     * LogoutDialog.
     */
    private OthersViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_others);

        viewModel = new OthersViewModel();
        binding.setViewModel(viewModel);
        // Must follow the view model's creation, since the hook is given that instance.
        setLanguageChangeListener(viewModel);
        // Runs after viewModel is assigned because it reads viewModel.optionsState.
        updateProfileBackground();

    }

    @Override
    public void onEventReceived(EventbusObject eventBusObject) {
        // Only key 1000 is handled; any other key falls through the switch and does nothing.
        switch (eventBusObject.getKey()) {
            case 1000:
                viewModel.onLanguageChanged();
                break;
        }
    }

    /**
     * Picks the action from the clicked view's id; an id missing from the switch leaves the screen
     * unchanged.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.walletConstraintLayout:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.profileConstraintLayout:
                openProfile();
                break;
            case R.id.languageConstraintLayout:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.FaqConstraint:
                startActivity(new Intent(this, FaqActivity.class));
                break;
            case R.id.rateUsConstraintLayout:
                new RateDialog(this).show();
                break;
            case R.id.introConstraintLayout:
                Intent introIntent = new Intent(this, IntroActivity.class);
                // False here, while SplashActivity passes true on a first run. IntroActivity can
                // therefore tell a replay from this menu apart from the first-time flow.
                introIntent.putExtra("shouldUserSeeIntro", false);
                startActivity(introIntent);
                break;

            case R.id.contactUsConstraintLayout:
                startActivity(new Intent(this, SupportActivity.class));
                break;
            case R.id.terms:
                openTermsPage(false);
                break;
            case R.id.privacy:
                openTermsPage(true);
                break;
            case R.id.howToPlayConstraintLayout:
                startActivity(new Intent(this, HowToPlayActivity.class));
                break;

            case R.id.facebookConstraint:
                startActivity(getFacebookIntent(this));
                break;

            case R.id.instagramConstraint:
                startActivity(getInstagramIntent(this));
                break;
            case R.id.login:
                onLoginClicked();
                break;

            case R.id.historyConstraintLayout:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.checkbox:

                // The switch shows media as enabled, so the stored flag is its inverse. A checked
                // switch stores setMediaDisabled(false), and an unchecked one stores true.
                PrizeApplication.getInstance().getPreferences().setMediaDisabled(!((Switch)view).isChecked());

                break;
            case R.id.manageSubscripitions:
                openTermsPage(false);
                break;
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, and the catch
     * turns that into the web intent.
     */
    private Intent getInstagramIntent(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.instagram.android", 0);
            if (!applicationInfo.enabled) {
                return new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sampleprofile"));

            } else
                return new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sampleprofile"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sampleprofile"));
        }
    }

    /**
     * A premium account gets profile_background_icon; any other account gets
     * standard_user_background.
     */
    private void updateProfileBackground() {

        if (!viewModel.optionsState.premiumAccount.get()) {
            binding.shareIcon.setImageResource(R.drawable.standard_user_background);

        } else {
            binding.shareIcon.setImageResource(R.drawable.profile_background_icon);

        }

    }

    private Intent getFacebookIntent(Context context) {

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (!applicationInfo.enabled) {
                return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleprofile"));

            } else
                return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleprofile"));
        }


    }


    /**
     * The "isPrivacy" extra makes one activity serve both pages: the terms id passes false and the
     * privacy id passes true.
     */
    private void openTermsPage(boolean isPrivacy) {
        Intent intent = new Intent(this, TermsAndPrivacyActivity.class);
        intent.putExtra("isPrivacy", isPrivacy);
        startActivity(intent);
    }


    /**
     * With a visitor id present this opens ProfileActivity, whose base class then shows the OTP
     * login. Without one it shows LogoutDialog, which receives the view model.
     */
    private void onLoginClicked() {
        if (Utils.hasVisitorId())
            openProfile();
        else
            new LogoutDialog(OthersActivity.this, viewModel).show();
    }


    private void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }


}
