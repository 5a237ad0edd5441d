/*
 * Edits a payment profile inside WalletActivity, using the profile and forceFill flag that
 * newInstance puts in the arguments. On save the form is validated; an editable IBAN first goes
 * through phone login (resumed in onActivityResult), otherwise the update is sent at once. The
 * view model answers through profileLiveData and the PaymentProfileListener callbacks. Depending
 * on the reply and forceFill, the fragment asks the activity to pay or reload, or loads a returned
 * link in the WebView. Reaching the app host in that WebView starts profile creation, then an OTP
 * dialog, and finally requestPayment. OTP failures arrive over EventBus between onCreate and
 * onDestroy.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.facebook.accountkit.AccountKitLoginResult;
import com.google.android.material.snackbar.Snackbar;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.FragmentPaymentProfileBinding;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PaymentProfile;
import com.alralor.trivaa.model.PaymentProfileViewModel;
import com.alralor.trivaa.model.UserInfo;
import com.alralor.trivaa.view.activity.WalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */
public class PaymentProfileFragment extends Fragment {

    private WalletActivity walletActivity;
    private FragmentPaymentProfileBinding binding;
    private PaymentProfileViewModel viewModel;
    /**
     * Null until showOtpDialog first runs. It is reset to null after OTP verification or a 402
     * failure, so the next showOtpDialog builds a fresh dialog.
     */
    private OtpDialogFragment otpDialog;
    /**
     * Set true the first time loadWebPage runs; nothing in this class sets it back to false.
     */
    public boolean webViewShown;

    public PaymentProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletActivity = (WalletActivity) getActivity();
        // Field initialisers run in the constructor, before onCreate, so the listener passed here
        // is already assigned.
        viewModel = new PaymentProfileViewModel(listener);
        // Paired with the unregister in onDestroy, so events are received for the whole life of
        // the fragment, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancel.setOnClickListener(clickListener);
        binding.saveProfile.setOnClickListener(clickListener);
        binding.toolbar.backButton.setOnClickListener(clickListener);
        binding.toolbar.titleText.setText(Utils.getPreferenceValue("WIRECARD_BANK_ACCOUNT_INFO_BUTTON").toUpperCase());
        binding.saveProfile.setText(Utils.getPreferenceValue("COMMON_SAVE_BUTTON"));
        binding.cancel.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        // Needs the arguments built by newInstance; without them, getArguments() is null and this
        // line throws.
        PaymentProfile profile = (PaymentProfile) getArguments().getSerializable("profile");
        binding.paymentInfoView.setData(profile);
        binding.paymentInfoView.setForceFill(getArguments().getBoolean("forceFill"));
        // Observes with the fragment as lifecycle owner, so updates arrive only while the fragment
        // is at least started.
        viewModel.profileLiveData.observe(this, profileObserver);
        // If the user can update neither the profile nor the iban info
        // there is nothing left to do
        if (!profile.getIs_updatable_profile() && !profile.getIs_updatable_iban()) {
            binding.saveProfile.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Reads the phone login result; the token is added to the profile only when the login
        // returned one. No result at all is taken as a cancelled login.
        if (data == null) return;
        // Reads the result under the key string used here; if the extra is missing, loginResult is
        // null and the next line throws.
        final AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
        if (loginResult.getError() == null && !loginResult.wasCancelled()) {
            UserInfo userInfo = binding.paymentInfoView.getPaymentProfile();
            if (loginResult.getAccessToken() != null) {
                userInfo.setToken(loginResult.getAccessToken().getToken());
            }
            // Passes true here, while the save button path without phone login passes false.
            viewModel.updatePaymentProfile(userInfo, true);
        }
    }

    @Subscribe
    public void onSubscribe(final Object obj) {
        // Subscribed to Object, so every event posted to the default bus reaches this method and
        // is cast to EventbusObject.
        final EventbusObject eventBusObject = (EventbusObject) obj;
        if (eventBusObject.getKey() == EventCodes.OTP_FAILED) {
            otpDialog.dismiss();
            // The event's object is a preference key. If the value stored for that key equals "",
            // the generic try-again key is looked up instead; otherwise the key's own value is
            // shown.
            String message = Utils.getPreferenceValue(Utils.getPreferenceValue((String) eventBusObject.getObject()).equals("")
                    ? "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"
                    : (String) eventBusObject.getObject());
            Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The first call creates and shows the dialog. Later calls, while one still exists, move the
     * existing dialog back to its validate state.
     */
    private void showOtpDialog() {
        if (otpDialog == null) {
            otpDialog = new OtpDialogFragment(walletActivity, viewModel);
            otpDialog.show();
        }
        else {
            otpDialog.showValidateState();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.cancel:
                // The form's cancel button and the toolbar back button both leave through the
                // activity's back handling.
                case R.id.back:
                    walletActivity.onBackPressed();
                    break;
                case R.id.saveProfile:
                    UserInfo userInfo = binding.paymentInfoView.getPaymentProfile();
                    if (binding.paymentInfoView.validate()) {
                        // An editable IBAN needs phone verification first. The result comes back
                        // through onActivityResult, which sends the update with the token.
                        if (binding.paymentInfoView.isIbanEditable()) {
                            walletActivity.launchAccountKit(EventCodes.PAYMENT_REQUEST_CODE);
                        }
                        else {
                            viewModel.updatePaymentProfile(userInfo, false);
                        }
                    }
                    break;
            }
        }
    };

    private PaymentProfileListener listener = new PaymentProfileListener() {
        @Override
        public void onWirecardDone() {
            binding.webView.setVisibility(View.GONE);
            showOtpDialog();
        }

        @Override
        public void onOtpVerified() {
            otpDialog.dismiss();
            otpDialog = null;
            walletActivity.requestPayment();
        }

        @Override
        public void onRequestFailed(final String errorMessage, final int code) {
            // Only 403 and 402 are handled; any other code is ignored. 403 shows a toast with the
            // text stored under errorMessage, while 402 closes and drops the OTP dialog before
            // showing the payment error.
            if (code == 403) {
                Toast.makeText(binding.getRoot().getContext(), Utils.getPreferenceValue(errorMessage), Toast.LENGTH_SHORT).show();
            }
            else if (code == 402) {
                otpDialog.dismiss();
                otpDialog = null;
                walletActivity.showPaymentError(errorMessage);
            }
        }

        @Override
        public void onErrorShown(final String errorCode, final int code) {
            walletActivity.showPaymentError(errorCode);
        }
    };

    private Observer<com.google.gson.JsonObject> profileObserver = new Observer<com.google.gson.JsonObject>() {
        @Override
        public void onChanged(final com.google.gson.JsonObject data) {
            handleProfiles(data);
        }

        public void handleProfiles(final com.google.gson.JsonObject data) {
            boolean forcePayment = getArguments().getBoolean("forceFill");
            // Expects an "ibanUpdate" boolean in every reply. True means the IBAN was saved, so
            // the activity requests payment when forceFill is set and reloads the profile
            // otherwise.
            if (data.get("ibanUpdate").getAsBoolean()) {
                if (forcePayment) {
                    walletActivity.requestPayment();
                }
                else {
                    walletActivity.reloadPaymentProfile();
                }
            }
            else {
                // Only this branch is guarded. A missing or non-string "link" is caught and
                // printed, so nothing is loaded.
                try {
                    if (getArguments().getBoolean("forceFill")) {
                        loadWebPage(data.get("link").getAsString());
                    }
                    else {
                        walletActivity.reloadPaymentProfile();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void loadWebPage(final String url) {
        webViewShown = true;
        binding.webView.setVisibility(View.VISIBLE);
        // The form buttons stay hidden while a page loads; onPageFinished shows them again after
        // each page, including pages reached later inside the WebView.
        binding.saveProfile.setVisibility(View.GONE);
        binding.cancel.setVisibility(View.GONE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true stops the
                // system from handing it to another app. A URL on the app host also triggers
                // createWirecardProfile.
                view.loadUrl(url);
                if (isAppHost(url)) {
                    viewModel.createWirecardProfile();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.saveProfile.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
            }
        });

        final WebSettings webSettings = binding.webView.getSettings();
        binding.webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key first steps back through the WebView history. Returning false once
                // there is no history lets the normal back handling run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                }
                return false;
            }
        });

        binding.webView.loadUrl(url);
    }

    /**
     * Matches the fixed host exactly or any subdomain of it, ignoring case. Locale.ROOT keeps
     * lowercasing the same on every device locale. The required leading dot means that for a host
     * h, "pay.h" matches but "payh" does not.
     */
    private static boolean isAppHost(final String url) {
        // A null URL, or one with no host part, gives false.
        final String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        final String lowerHost = host.toLowerCase(java.util.Locale.ROOT);
        return lowerHost.equals("quizapp.example") || lowerHost.endsWith(".quizapp.example");
    }

    /**
     * onViewCreated and the profile observer read the "profile" and "forceFill" keys stored here.
     */
    public static PaymentProfileFragment newInstance(final PaymentProfile profile,
                                                     final boolean forceFill) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("profile", profile);
        bundle.putBoolean("forceFill", forceFill);
        PaymentProfileFragment fragment = new PaymentProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Implemented by the listener field and handed to PaymentProfileViewModel, which reports its
     * progress and failures through these methods.
     */
    public interface PaymentProfileListener {
        void onWirecardDone();
        void onOtpVerified();
        void onRequestFailed(String errorMessage, int code);
        void onErrorShown(String errorCode, int code);
    }
}
