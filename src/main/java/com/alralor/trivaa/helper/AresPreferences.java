/*
 * Typed accessors over PrefsStore for the app's persisted state: session token, device and
 * registration flags, cached server data, notification parameters and display settings. The
 * constructor hands init a 32-character key built from two strings returned by native methods.
 * Each setter writes under a short fixed storage key that its getter reads back. Objects go
 * through putObject and getObject, with TypeToken supplying the full generic type where a plain
 * Class would lose the element types.
 */
package com.alralor.trivaa.helper;

import androidx.collection.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.model.Data;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.LottieItem;
import com.alralor.trivaa.model.MainPage;
import com.alralor.trivaa.model.Meta;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.model.UserProfile;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AresPreferences extends PrefsStore {
    public AresPreferences() {
        init(buildKey());
    }

    /**
     * Takes characters 0 to 15 of getAs() and 48 to 63 of getSs(), 32 in all. A getAs() result
     * shorter than 16 characters, or a getSs() result shorter than 64, throws
     * StringIndexOutOfBoundsException from the constructor.
     */
    private String buildKey() {
        return getAs() // First part of the key
                .substring(0, 16)
                + getSs() // Second part of the key
                .substring(48, 64);
    }

    public native String getAs();

    public native String getSs();

    static {
        System.loadLibrary("a");
    }


    public void setSessionToken(String token) {
        putString("_b", token);
    }

    public String getSessionToken() {
        return getString("_b");
    }

    public Map<String, String> getStringMap() {
        return getObject("_c", new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public ArrayMap<String, String> getCachedParams() {
        return getObject("_n_c", new TypeToken<ArrayMap<String, String>>() {
        }.getType());
    }

    public void setBillingDetails(Object data) {
        putObject("_i", (List<com.android.billingclient.api.SkuDetails>) data);
    }

    public List<com.android.billingclient.api.SkuDetails> getBillingDetails() {
        return getObject("_i", new TypeToken<List<com.android.billingclient.api.SkuDetails>>() {
        }.getType());
    }

    public void setProducts(List<Product> data) {
        putObject("_j", data);
    }

    public List<Product> getProducts() {
        return getObject("_j", new TypeToken<List<Product>>() {
        }.getType());
    }

    /**
     * Copies every entry except those whose key contains DL_LANDING_PAGE_IOS, then replaces the
     * whole stored map with the copy, which getCachedParams reads.
     */
    public void setNotificationParams(Map<String, String> data) {
        ArrayMap<String, String> tempNotificationParams = new ArrayMap<>();
        for (String key : data.keySet()) {
            if (!key.contains("DL_LANDING_PAGE_IOS")) {
                tempNotificationParams.put(key, data.get(key));
            }
        }

        putObject("_n_c", tempNotificationParams);
    }

    /**
     * New values win on duplicate keys: cached {a=1} merged with {a=2, b=3} stores {a=2, b=3}. The
     * merged map goes back through setNotificationParams, so the filter applies to old and new
     * keys alike.
     */
    public void mergeNotificationParams(Map<String, String> data) {
        ArrayMap<String, String> cachedParams = getCachedParams();
        if (cachedParams == null) {
            setNotificationParams(data);
        } else {
            for (String key : data.keySet()) {
                cachedParams.put(key, data.get(key));
            }
            setNotificationParams(cachedParams);
        }
    }


    public void setMeta(Meta meta) {
        putObject("_f", meta);
    }

    public Meta getMeta() {
        return getObject("_f", Meta.class);
    }


    public Data getData() {
        return getObject("_g", new TypeToken<Data>() {
        }.getType());
    }


    public void setData(Data data) {
        putObject("_g", data);
    }

    public void setUserProfiles(List<UserProfile> userProfiles) {
        putObject("_h", userProfiles);
    }

    public List<UserProfile> getUserProfiles() {
        return getObject("_h", new TypeToken<List<UserProfile>>() {
        }.getType());
    }


    public void setRegistered(boolean value) {
        putBoolean("_s", value);
    }

    public boolean isRegistered() {
        return getBoolean("_s");
    }

    public void setDeviceId(String id) {
        putString("_d", id);
    }

    public String getDeviceId() {
        return getString("_d");
    }

    public boolean isIntroCompleted() {
        return getBoolean("_e");
    }

    public void setIntroShown(boolean value) {
        putBoolean("_e", value);
    }

    public boolean isLanguageDialogShown() {
        return getBoolean("_k");
    }

    public void setLanguageDialogShown(boolean value) {
        putBoolean("_k", value);
    }

    public boolean isPushTokenSent() {
        return getBoolean("_q");
    }

    public void setPushTokenSent(boolean value) {
        putBoolean("_q", value);
    }

    public boolean isDeviceTokenSent() {
        return getBoolean("_q_h");
    }

    public void setDeviceTokenSent(boolean value) {
        putBoolean("_q_h", value);
    }

    /**
     * True unless both flags are set; a push token marked sent with the device token not yet sent
     * gives true.
     */
    public boolean isPushTokenSyncNeeded() {
        return !getBoolean("_q")
                || !getBoolean("_q_h");
    }

    public void setLottieItems(ArrayMap<String, LottieItem> data) {
        putObject("_m", data);
    }

    public ArrayMap<String, LottieItem> getLottieItems() {
        return getObject("_m", new TypeToken<ArrayMap<String, LottieItem>>() {
        }.getType());
    }

    public void setLottieCache(ArrayMap<String, LottieItem> data) {
        putObject("_n", data);
    }

    public ArrayMap<String, LottieItem> getLottieCache() {
        return getObject("_n", new TypeToken<ArrayMap<String, LottieItem>>() {
        }.getType());
    }

    public void setMainPage(MainPage mainPageData) {
        putObject("_m_p", mainPageData);
    }

    public void setJoinResponse(JoinResponse joinResponse) {
        putObject("_p", joinResponse);
    }

    public JoinResponse getJoinResponse() {
        return getObject("_p", JoinResponse.class);
    }

    public boolean isMediaDisabled() {
        return getBoolean("_o");
    }

    public void setMediaDisabled(boolean value) {
        putBoolean("_o", value);
    }

    public void setCacheCleanDate(String date) {
        putString("_l", date);
    }

    public String getCacheCleanDate() {
        return getString("_l");
    }

    public String getAdjustAdid() {
        return getString("_r");
    }

    public void setAdjustAdid(String adid) {
        putString("_r", adid);
    }

    public void setAppVersion(String version) {
        putString("_a_v", version);
    }

    public String getAppVersion() {
        return getString("_a_v");
    }

    /**
     * The key shares one namespace with the fixed keys above, so a caller passing one of them,
     * such as "_s", reads or overwrites that setting.
     */
    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isFlag(String key) {
        return getBoolean(key);
    }

    /**
     * Records the zone ID at call time; getTimeZone returns that saved value, not the device's
     * current zone, until saveTimeZone runs again.
     */
    public void saveTimeZone() {
        putString("_t_z", TimeZone.getDefault().getID());
    }

    public String getTimeZone() {
        return getString("_t_z");
    }
}
