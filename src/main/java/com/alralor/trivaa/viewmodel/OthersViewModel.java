/*
 * Backs the "others" screen: it exposes localized labels, the first stored user profile and
 * premium status to data binding, and provides binding adapters for profile images and the
 * login/logout button. Logging out sends an encrypted request and expects a JSON map whose "data"
 * entry holds the replacement profile list. A non-empty list is saved to preferences, event 1000
 * is posted on EventBus, and the bound state is refreshed.
 */
package com.alralor.trivaa.viewmodel;

import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.CircleImageTransformation;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.UserProfile;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class OthersViewModel extends BaseViewModel {

    /**
     * Built before currentUser is initialised, so its constructor relies only on preferences,
     * never on currentUser.
     */
    public OthersState optionsState = new OthersState();

    /**
     * Cached from the first stored profile; OthersState.refresh replaces it after logout or a
     * language change.
     */
    private UserProfile currentUser = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);

    public void logout() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        // The request body is an encrypted dummy object; the response is decrypted and parsed with
        // a TypeToken so Gson builds a Map of UserProfile lists instead of raw maps.
        ApiClient.getInstance().getService().logout(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decrypted = Crypto.decryptDefault(response.body());
                        Type type = new TypeToken<Map<String, List<UserProfile>>>() {
                        }.getType();
                        Map<String, List<UserProfile>> data = new Gson().fromJson(decrypted, type);
                        onProfilesLoaded(data);


                    }
                });
    }

    /**
     * The response must contain a "data" key; if it does not, get returns null and isEmpty throws.
     * An empty list changes nothing and posts no event.
     */
    private void onProfilesLoaded(Map<String, List<UserProfile>> data) {
        if (!data.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(data.get("data"));
            EventBus.getDefault().post(new EventbusObject(1000));
            optionsState.refresh();
        }
    }

    /**
     * Both attributes must be set on the view for this adapter to run. Memory and disk caches are
     * bypassed so a changed avatar or flag at the same URL is fetched again, and the image is
     * cropped to a circle.
     */
    @BindingAdapter({"imageUrl", "isCountry"})
    public static void loadImage(ImageView imageView, String avatarPath, boolean isCountry) {
        Picasso.with(PrizeApplication.getInstance())
                .load(Utils.buildProfileImageUrl(avatarPath, isCountry))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new CircleImageTransformation())
                .into(imageView);
    }

    /**
     * Visitors get the login background and signed-in users the logout background, matching the
     * label chosen by getAuthButtonLabel.
     */
    @BindingAdapter("isVisitor")
    public static void bindButtonBackground(Button button, boolean isVisitor) {
        if (isVisitor) {
            button.setBackground(button.getContext().getResources().getDrawable(R.drawable.login_button_background));
        } else {
            button.setBackground(button.getContext().getResources().getDrawable(R.drawable.logout_button_background));
        }
    }

    @Override
    public void onLanguageChanged() {
        optionsState.refresh();
    }

    public class OthersState extends BaseObservable {
        public ObservableBoolean premiumAccount = new ObservableBoolean();

        public OthersState() {
            updatePremiumState();
        }

        /**
         * Any nonzero is_premium value counts as premium; only 0 means a standard account.
         */
        private void updatePremiumState() {
            if (PrizeApplication.getInstance().getPreferences().getData().getIs_premium() == 0) {
                premiumAccount.set(false);
            } else
                premiumAccount.set(true);
        }

        //BINDABLE START
        @Bindable
        public String getNickname() {
            if (Utils.hasVisitorId()) {
                return Utils.getPreferenceValue("PROFILE_VISITOR_NICKNAME_DESCRIPTION") +
                        PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getVisitor_id();
            }
            return PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getNickname();
        }

        @Bindable
        public String getProfileImageUrl() {
            return currentUser.getProfile_image_small();
        }

        @Bindable
        public String getFlagUrl() {
            return currentUser.getCountry_flag();
        }

        @Bindable
        public String getLanguageName() {
            return PrizeApplication.getInstance().getPreferences().getMeta().getUser_language().getName();
        }

        @Bindable
        public String getContactUsLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_CONTACT_US_BUTTON");
        }

        @Bindable
        public String getRateUsLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_RATE_US_BUTTON");
        }

        @Bindable
        public String getProfileLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_PROFILE_BUTTON");
        }

        @Bindable
        public String getHistoryLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_HISTORY_BUTTON");
        }

        @Bindable
        public String getWalletLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_WALLET_BUTTON");
        }

        @Bindable
        public String getMoneyText() {
            // Keeps up to two decimals and at least one integer digit, so 1234.5 shows as
            // "$1,234.5" and 0 as "$0".
            DecimalFormat formatter = new DecimalFormat("#,##0.##");
            return "$" + formatter.format(PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney());
        }

        @Bindable
        public String getSoundLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_SOUND_LABEL");
        }

        @Bindable
        public boolean isSoundOff() {
            return !PrizeApplication.getInstance().getPreferences().isMediaDisabled();
        }

        @Bindable
        public String getHowToPlayLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_HOW_TO_PLAY_LABEL");
        }

        @Bindable
        public String getFaqLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_FAQ_LABEL");
        }

        /**
         * Visitors are offered login and everyone else logout, using the same hasVisitorId test as
         * isVisitor.
         */
        @Bindable
        public String getAuthButtonLabel() {
            if (Utils.hasVisitorId())
                return Utils.getPreferenceValue("OTHERS_SCREEN_LOGIN_BUTTON");
            else return Utils.getPreferenceValue("OTHERS_SCREEN_LOGOUT_BUTTON");
        }

        @Bindable
        public boolean isVisitor() {
            return Utils.hasVisitorId();
        }

        @Bindable
        public String getTermsLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_TERMS_OF_SERVICE_BUTTON");
        }

        @Bindable
        public String getPrivacyLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_PRIVACY_BUTTON");
        }

        @Bindable
        public String getRepeatIntroLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_REPEAT_INTRO_BUTTON");
        }

        @Bindable
        public String getAccountTypeLabel() {
            // Reads the premiumAccount flag, so the label follows the last updatePremiumState
            // call.
            return premiumAccount.get() ? Utils.getPreferenceValue("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL") : Utils.getPreferenceValue("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL");
        }

        @Bindable
        public String getPremiumStatusLabel() {
            // Fills the "{x}" placeholder in the localized status text with the expiration date
            // from preferences meta.
            return Utils.getPreferenceValue("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")
                    .replace("{x}", PrizeApplication.getInstance().getPreferences().getMeta().getCurrent_subscription_expiration_date());
        }

        @Bindable
        public String getManageSubscriptionsLabel() {
            return Utils.getPreferenceValue("OTHERS_SCREEN_PREMIUM_MANAGE_SUBSCRIPTIONS_BUTTON");
        }

        @Bindable
        public String getInstagramLink() {
            return "Instagram";
        }

        @Bindable
        public String getFacebookLink() {
            return "Facebook";
        }
        //BINDABLE END

        void refresh() {
            // Re-reads the cached profile so the image and flag getters return the new user's
            // values, then re-reads premium status into the observable flag.
            currentUser = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
            this.notifyPropertyChanged(BR._all);
            updatePremiumState();
        }
    }
}
