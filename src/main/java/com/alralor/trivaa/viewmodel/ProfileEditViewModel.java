/*
 * Edits the signed-in user's profile. Setters called from the screen collect changes into
 * updateRequest, and saveProfile sends it encrypted. Display values come from the first stored
 * user profile, except that the flag and country name switch to the chosen Language after
 * selectCountry. When the server returns a non-empty "data" list, onProfileSaved replaces the
 * stored profiles and posts event codes 1001 and 1000 on the EventBus.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Language;
import com.alralor.trivaa.model.UpdateProfile;
import com.alralor.trivaa.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileEditViewModel extends BaseObservable {

    /**
     * Taken once at construction, so getProfileImageMedium and the flag and country fallbacks keep
     * the old values even after a save replaces the stored profiles.
     */
    private UserProfile userProfile;
    /**
     * Only the fields set through the setters and selectCountry are filled. Every other field
     * keeps the value a new UpdateProfile gets.
     */
    private UpdateProfile updateRequest;
    /**
     * Null until selectCountry runs. While it is null, the flag and country name fall back to
     * userProfile.
     */
    private Language language;

    public ProfileEditViewModel() {
        // get(0) assumes at least one stored profile and throws on an empty list.
        this.userProfile = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
        this.updateRequest = new UpdateProfile();
    }

    public String getReferralNickName() {
        // Unlike userProfile, this reads the stored profiles again on each call, so it reflects
        // the latest saved profile.
        return PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getReferralNick_Name();
    }

    public void setNickname(String nickname) {
        updateRequest.setNickname(nickname);
    }
    public void setReferralNickName(String referralNickName) {
        updateRequest.setReferralNickName(referralNickName);
    }

    public String getDisplayNickname() {
        // For visitors, the label and visitor_id are joined with no separator. Any text between
        // them must be part of the stored label.
        if(Utils.hasVisitorId())
            return Utils.getPreferenceValue("PROFILE_VISITOR_NICKNAME_DESCRIPTION") + PrizeApplication.getInstance().getPreferences()
                    .getUserProfiles().get(0).getVisitor_id();
        else
            return PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getNickname();
    }

    @Bindable
    public String getProfileImageMedium() {
        return userProfile.getProfile_image_medium();
    }

    @Bindable
    public String getFlagUrl() {
        // After selectCountry(lang), this returns lang.getFlag(). Before that, it returns the
        // stored profile's country flag.
        return language != null ? language.getFlag() : userProfile.getCountry_flag();
    }

    @Bindable
    public String getSaveButtonText() {
        return Utils.getPreferenceValue("COMMON_SAVE_BUTTON");
    }

    @Bindable
    public String getCountryName() {
        return language != null ? language.getName() : userProfile.getCountry_name();
    }

    @Bindable
    public String getCountryLabel() {
        return Utils.getPreferenceValue("PROFILE_COUNTRY_LABEL");
    }
    @Bindable
    public String getReferralCodeLabel() {
        return Utils.getPreferenceValue("COMMON_REFERRAL_CODE_LABEL");
    }
    @Bindable
    public String getReferralNamePlaceholder() {
        return Utils.getPreferenceValue("REFERRAL_NAME_ENTER_PLACEHOLDER");
    }

    public void selectCountry(Language language) {
        this.language = language;
        // The code of the chosen Language goes into the update request, so the next saveProfile
        // sends the new country.
        updateRequest.setCountry_code(language.getCode());
        // refresh the flag and country name bindings
        notifyPropertyChanged(BR.countryFlag);
        notifyPropertyChanged(BR.countryName);
    }

    public void setProfileImage(String encoded) {
        // Stores the already encoded image text unchanged in the request. Encoding it is the
        // caller's job.
        updateRequest.setProfile_image(encoded);
    }

    public void saveProfile() {
        // SHOW_LOADING is posted before the request is enqueued.
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        ApiClient.getInstance().getService().updateProfile(Crypto.encryptDefault(updateRequest))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        Type listType = new TypeToken<Map<String, List<UserProfile>>>() {}.getType();
                        Map<String, List<UserProfile>> result = new Gson().fromJson(decryptedData, listType);
                        onProfileSaved(result);
                    }
                });
    }

    private void onProfileSaved(Map<String, List<UserProfile>> result) {
        // A missing or empty "data" list leaves the stored profiles unchanged and posts no events.
        if(result.get("data") != null && !result.get("data").isEmpty()) {
            // The profiles are stored before the two events go out, so receivers that read
            // preferences see the saved profile. The events are posted in order, 1001 first and
            // then 1000.
            PrizeApplication.getInstance().getPreferences().setUserProfiles(result.get("data"));
            EventBus.getDefault().post(new EventbusObject(1001));
            EventBus.getDefault().post(new EventbusObject(1000));
        }
    }
}
