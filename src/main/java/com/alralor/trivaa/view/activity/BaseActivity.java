/*
 * Base for most screens. Each activity is attached to the default EventBus from onCreate to
 * onDestroy. Posted EventbusObject messages are routed to a snackbar, to a single loading dialog,
 * or to the subclass hook onEventReceived. The application's string store is also observed, so a
 * registered BaseViewModel hears of language changes. On each onStart that is not a return from
 * background, screens other than the intro, landing, splash and trial-game ones take one ready
 * interstitial from InterstitialAdManager and show it.
 */
package com.alralor.trivaa.view.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.helper.VersionedObserver;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the only loading dialog. showLoading replaces it, and onDestroy dismisses it if it is
     * still showing.
     */
    private Dialog loadingDialog;
    /**
     * Receives onLanguageChanged when the string store changes. While it is null, nobody is told.
     */
    private BaseViewModel languageChangeListener;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;

    public void setLanguageChangeListener(BaseViewModel languageChangeListener) {
        this.languageChangeListener = languageChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so every live subclass instance receives
        // posted events, including those further down the back stack.
        EventBus.getDefault().register(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The new string value is ignored; this observer only signals the listener.
        Observer<String> stringObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                notifyLanguageChanged(value);
            }

            private void notifyLanguageChanged(@Nullable String value) {
                if (languageChangeListener != null){
                    languageChangeListener.onLanguageChanged();
                }
            }
        };

        // The wrapper is given the store's version as of the moment this activity is created.
        VersionedObserver<String> observer = new VersionedObserver<>(stringObserver, PrizeApplication.getInstance().getStringStore().getVersion());
        PrizeApplication.getInstance().getStringStore().observe(this, observer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A return from background only clears the flag and shows no ad. Only a later onStart that
        // is not such a return may show one.
        if (PrizeApplication.inBackground) {
            PrizeApplication.inBackground = false;
        } else {
            if (!(this instanceof IntroActivity) &&
                    !(this instanceof LandingActivity) &&
                    !(this instanceof SplashActivity) &&
                    !(this instanceof TrialGameActivity)) {

                // Takes at most one ready ad. A null result, or an object of any other type, shows
                // nothing.
                Object obj = InterstitialAdManager.getInstance().pollLoadedAd();
                if (obj instanceof InterstitialAd) {
                    interstitialAd = (InterstitialAd) obj;

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The shown time is recorded when the ad is dismissed, not when show()
                            // is called.
                            InterstitialAdManager.getInstance().markShownNow();
                        }
                    });
                    interstitialAd.show();
                } else if (obj instanceof com.facebook.ads.InterstitialAd) {
                    facebookInterstitialAd = (com.facebook.ads.InterstitialAd) obj;
                    facebookInterstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            InterstitialAdManager.getInstance().markShownNow();
                        }
                    });
                    facebookInterstitialAd.show();
                }
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    protected void bindBackButton(ImageView imageView) {
        imageView.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onDestroy() {
        // Paired with the register and observe calls in onCreate, so a destroyed activity gets no
        // more events or string updates.
        EventBus.getDefault().unregister(this);
        PrizeApplication.getInstance().getStringStore().removeObserver(this);
        // Dismissing here keeps the dialog's window from outliving the activity, since hideLoading
        // does nothing while the activity is finishing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (interstitialAd != null)
            interstitialAd = null;
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Object obj) {
        // Every object posted on the default bus must be an EventbusObject, or this cast throws.
        EventbusObject eventbusObject = (EventbusObject) obj;
        // Key 1002 carries a string that is shown as a snackbar and is not passed to
        // onEventReceived. Every other key is passed on, after any loading change.
        if (eventbusObject.getKey() == 1002) {
            showSnackbar((String) eventbusObject.getObject());
        } else {
            if(eventbusObject.getKey()==EventCodes.SHOW_LOADING) {
                //loading
                showLoading();
            }else if(eventbusObject.getKey()==EventCodes.HIDE_LOADING){
                hideLoading();
            }

            onEventReceived(eventbusObject);
        }
    }

    abstract public void onEventReceived(EventbusObject eventbusObject);

    protected void showSnackbar(String message){
        // The message is treated as a preference key. If that key resolves to an empty value, the
        // text for COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION is shown instead.
        Snackbar snackbar = Snackbar.make(
                getWindow().getDecorView().findViewById(android.R.id.content),
                Utils.getPreferenceValue(Utils.getPreferenceValue(message).equals("") ? "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION" : message),
                Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void showLoading() {
        // A dialog cannot be shown for a finishing or destroyed activity, so the call is dropped.
        if(isFinishing() ||
                Lifecycle.State.DESTROYED == getLifecycle().getCurrentState() ){
           return;
        }
        // Dismisses any earlier dialog before its reference is overwritten, so at most one is
        // showing.
        hideLoading();
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View mView = layoutInflater.inflate(R.layout.loading_layout, null,false);

        loadingDialog.setContentView (mView);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cannot close it; only hideLoading or onDestroy can.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

    }

    public void hideLoading() {
        // While the activity is finishing, dismissal is left to onDestroy.
        if(isFinishing()){
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing() ) {
            loadingDialog.dismiss();
        }
    }
}
