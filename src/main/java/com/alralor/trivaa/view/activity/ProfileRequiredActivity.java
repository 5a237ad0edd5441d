package com.alralor.trivaa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityMainBinding;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.fragment.OtpFragment;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base for screens that need a logged-in profile. For a visitor, onBindingReady is held back until
 * phone login succeeds. MainActivity binds at once and shows the OTP only when the meta flag asks
 * for it.
 */
public abstract class ProfileRequiredActivity extends BaseActivity {

    private Context activityContext;
    private ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            Logger.log("on restore instance state" + getClass().getName());
        activityContext = this;
        // Kept in a field so onBindingReady can run later, after login, with the same binding.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        if (Utils.hasVisitorId()) {
            if (activityContext instanceof MainActivity) {

                onBindingReady(binding);
                if (PrizeApplication.getInstance().getPreferences().getMeta().isShow_otp_popup()) {
                    showOtpFragment();
                }
            } else
                showOtpFragment();
        } else {
            onBindingReady(binding);
        }
    }

    protected abstract int getLayoutResId();

    public abstract void onBindingReady(ViewDataBinding binding);

    protected void showOtpFragment() {
        // commitAllowingStateLoss lets this run even after state was saved, without throwing.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.otpContainer, OtpFragment.newInstance())
                .commitAllowingStateLoss();
    }


    public void startPhoneLogin() {
        // The request code is reused in onActivityResult to recognise this login's result.
        launchAccountKit(EventCodes.PROFILE_REQUEST_CODE);

    }

    public void launchAccountKit(int request) {
        Intent intent = new Intent(activityContext, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EventCodes.PROFILE_REQUEST_CODE) {
            if (data == null) return;
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            // A failed or cancelled login closes screens that need a profile. MainActivity stays
            // open.
            if (loginResult.getError() != null || loginResult.wasCancelled()) {
                if (!(activityContext instanceof MainActivity))
                    finish();
            } else
                handleLoginResult(loginResult);
        }
    }

    private void handleLoginResult(AccountKitLoginResult loginResult) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // With no token the map stays empty and is still sent.
        if (loginResult.getAccessToken() != null)
            map.put("access_token", loginResult.getAccessToken().getToken());
        ApiClient.getInstance().getService()
                .login(Crypto.encryptDefault(map))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        // Loading is hidden before the response is decrypted and parsed.
                        hideLoading();
                        String response1 = Crypto.decryptDefault(response.body());
                        Type empMapType = new TypeToken<Map<String, List<UserProfile>>>() {
                        }.getType();
                        Map<String, List<UserProfile>> model = new Gson().fromJson(response1, empMapType);
                        handleUserProfiles(model);
                    }
                });
    }

    private void handleUserProfiles(Map<String, List<UserProfile>> model) {
        // Nothing happens unless "data" holds at least one profile; the OTP fragment then stays
        // up.
        if (model.get("data") != null && !model.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(model.get("data"));
            // Removed before binding, so the screen content appears without the OTP fragment over
            // it.
            removeOtpFragment();
            if (activityContext instanceof MainActivity)
                ((MainActivity) activityContext).onLoggedIn();
            else
                onBindingReady(binding);
            // Key 1000 is the key OthersActivity treats as a language change.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(1000, null));

        }
    }

    public void onOtpBack() {
        if (activityContext instanceof MainActivity) {
            ((ActivityMainBinding) binding).contentFrame.setVisibility(View.GONE);
            removeOtpFragment();
        } else
            finish();
    }

    private void removeOtpFragment() {
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.otpContainer);
        if (mFragment != null)
            getSupportFragmentManager().beginTransaction().remove(mFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the OTP fragment. MainActivity is then sent to the background instead
        // of finishing.
        if (getSupportFragmentManager().findFragmentById(R.id.otpContainer) != null)
            onOtpBack();
        else if (activityContext instanceof MainActivity)
            moveTaskToBack(true);
        else
            super.onBackPressed();
    }

    @Override
    public void onEventReceived(EventbusObject eventBusObject) {

    }
}
