/*
 * Loads the country list and switches the app language through the server, then refreshes data
 * that depends on it. changeLanguage starts a chain of three steps. updateStaticKeys returns a
 * string map, and saveLanguage clears the string store and saves the chosen Language and those
 * strings to preferences. loadUserProfiles then fetches the profiles and stores them. Each request
 * body is a dummy object encrypted with Crypto.encryptDefault, and each reply is decrypted and
 * parsed by Gson inside BaseCallback.onResponseSuccess.
 */
package com.alralor.trivaa.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.ResultCallback;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Language;
import com.alralor.trivaa.model.Meta;
import com.alralor.trivaa.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LanguageViewModel extends BaseViewModel {
    /**
     * Created by loadCountries rather than the constructor, so it is null until that call. Each
     * call replaces it, so observers of an earlier instance receive no further values.
     */
    public MutableLiveData<List<Language>> countries;
    private ResultCallback<Boolean> changeCallback;

    public LanguageViewModel(ResultCallback<Boolean> changeCallback) {
        this.changeCallback = changeCallback;
    }

    @Override
    public void onLanguageChanged() {
        // changeCallback receives true each time onLanguageChanged fires.
        changeCallback.onResult(true);
    }

    public void loadCountries() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        countries = new MutableLiveData<>();

        ApiClient.getInstance().getService().getCountries(Crypto.encryptDefault(Utils.createDummyObject())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Type typeToken = new TypeToken<Map<String, List<Language>>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, List<Language>> result = gson.fromJson(json, typeToken);
                showCountries(result);

            }
        });
    }

    private void showCountries(Map<String, List<Language>> result) {
        // Only a present, non-empty countries list is published. An empty or missing list leaves
        // the previous value, and observers are not notified.
        if (result.get("countries") != null && !result.get("countries").isEmpty()) {
            countries.setValue(result.get("countries"));
        }
    }

    public void changeLanguage(Language language) {

        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));

        // The language code travels as its own argument, while the encrypted body carries only the
        // dummy object.
        ApiClient.getInstance().getService().updateStaticKeys(language.getCode(), Crypto.encryptDefault(Utils.createDummyObject())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Type typeToken = new TypeToken<Map<String, String>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, String> strings = gson.fromJson(json, typeToken);
                saveLanguage(strings, language);

            }
        });
    }

    private void saveLanguage(Map<String, String> strings, Language language) {

        // Posted before the null check, so HIDE_LOADING follows the SHOW_LOADING from
        // changeLanguage even when the body parses to null.
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));

        if (strings != null) {

            // If strings is null, none of these steps run and the previously saved language and
            // strings stay in place.
            PrizeApplication.getInstance().getStringStore().clearValue();

            Meta meta = PrizeApplication.getInstance().getPreferences().getMeta();
            meta.setUser_language(language);
            PrizeApplication.getInstance().getPreferences().setMeta(meta);
            PrizeApplication.getInstance().getPreferences().setNotificationParams(strings);

            // Runs only after the preferences writes above, and only when the strings map parsed
            // to a non-null value.
            loadUserProfiles();

        }
    }

    private void loadUserProfiles() {

        ApiClient.getInstance().getService().getProfiles(Crypto.encryptDefault(Utils.createDummyObject())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Type typeToken = new TypeToken<Map<String, List<UserProfile>>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, List<UserProfile>> result = gson.fromJson(json, typeToken);
                showUserProfiles(result);

            }
        });
    }

    private void showUserProfiles(Map<String, List<UserProfile>> result) {

        // As with countries, profiles are stored only when the data list exists and is non-empty.
        // Otherwise the stored profiles stay as they were.
        if (result.get("data") != null && !result.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(result.get("data"));
        }
    }
}
