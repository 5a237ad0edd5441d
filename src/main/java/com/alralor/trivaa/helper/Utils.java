/*
 * Static helpers with no state of their own. Each one reads the application singleton's
 * preferences, system services, package info or locale on every call. The string, user, meta and
 * media helpers return whatever the app last stored. The cache helpers and FileDownloader share
 * one naming rule, the MD5 hex of the url inside the app cache directory, so a file counts as
 * cached exactly when that file exists.
 */
package com.alralor.trivaa.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.google.gson.JsonObject;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.model.Data;
import com.alralor.trivaa.model.LottieItem;
import com.alralor.trivaa.model.Meta;
import com.alralor.trivaa.model.UserProfile;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.RandomStringUtils;

import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers: stored UI strings, user state, device facts, request bodies and URLs, and the
 * media file cache (one file per url, named by the MD5 hex of the url).
 */
public class Utils {

    /**
     * Serialized by Gson as {}, the body of requests that carry no data.
     */
    public static class DummyClass {
    }

    /**
     * Returns a new empty object on every call.
     */
    public static Object createDummyObject() {
        return new DummyClass();
    }

    /**
     * UI text stored under key in the strings map, or "" when there is none.
     */
    public static String getPreferenceValue(String key) {
        ArrayMap<String, String> strings = PrizeApplication.getInstance().getPreferences().getCachedParams();
        String value = strings == null ? null : strings.get(key);
        // A key stored with a null value also gives "", so callers can test isEmpty instead of
        // null, as showMessageDialog does.
        return value == null ? "" : value;
    }

    /**
     * True while the stored profile is a visitor's, i.e. the user has not signed in.
     */
    public static boolean hasVisitorId() {
        List<UserProfile> profiles = PrizeApplication.getInstance().getPreferences().getUserProfiles();
        // Only the first stored profile is checked. A null or empty list, or a visitor_id of 0,
        // gives false.
        return profiles != null && !profiles.isEmpty() && profiles.get(0).getVisitor_id() != 0;
    }

    public static boolean isFreeUser() {
        Data data = PrizeApplication.getInstance().getPreferences().getData();
        // With no stored data the user counts as free. Any is_premium value other than 0 counts as
        // premium.
        return data == null || data.getIs_premium() == 0;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) PrizeApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Needs an exact name match; a null process list means no match.
                if (process.processName.equals(processName))
                    return true;
            }
        }
        return false;
    }

    public static int dipToPixels(int dip) {
        // Uses the system display density and rounds: 10 dip at density 2.75 gives 27.5, which
        // rounds to 28.
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }

    //DEVICE ------------
    private static PackageInfo getPackageInfo() {
        try {
            PrizeApplication app = PrizeApplication.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this checked exception is rethrown as
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion() {
        return getPackageInfo().versionName;
    }

    /**
     * Version name and code, so any new build counts as a version change.
     */
    public static String getClientVersion() {
        PackageInfo info = getPackageInfo();
        // Example: versionName 1.2 with versionCode 15 gives "1.2-15".
        return info.versionName + "-" + info.versionCode;
    }

    public static String getPlatformName() {
        return "Android";
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The network operator is MCC (3 digits) followed by MNC; both are "" without a network.
     */
    private static String getNetworkOperator() {
        TelephonyManager manager = (TelephonyManager) PrizeApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static String getMobileCountryCode() {
        String operator = getNetworkOperator();
        // Example: operator "31026" gives MCC "310" here and MNC "26" below. A string shorter than
        // three characters gives "" for both.
        return operator.length() < 3 ? "" : operator.substring(0, 3);
    }

    public static String getMobileNetworkCode() {
        String operator = getNetworkOperator();
        // With exactly three characters, substring(3) yields an empty MNC.
        return operator.length() < 3 ? "" : operator.substring(3);
    }

    /**
     * The registration's service security code: characters 0-15 of getSs, the slice no other key
     * uses.
     */
    public static String getApiKey() {
        // Requires getSs to hold at least 16 characters; a shorter value makes substring throw.
        return PrizeApplication.getInstance().getPreferences().getSs().substring(0, 16);
    }

    /**
     * A new random 32-character session token. It is stored at once, because init and every
     * encrypted request read the stored token.
     */
    public static String createSessionToken() {
        String token = RandomStringUtils.randomAlphanumeric(32);
        PrizeApplication.getInstance().getPreferences().setSessionToken(token);
        return token;
    }

    public static String buildUserAgent() {
        // Only the Dalvik/2.1.0 prefix is fixed; the release, model and build id come from the
        // device.
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }

    /**
     * Plain JSON body of the device token registration: the push token with the device id and
     * platform.
     */
    public static JsonObject buildPushRegistrationBody(JsonObject push) {
        // deepCopy leaves the caller's object unchanged. addProperty replaces any uuid or
        // app_platform already in push.
        JsonObject body = push.deepCopy();
        body.addProperty("uuid", PrizeApplication.getInstance().getPreferences().getDeviceId());
        body.addProperty("app_platform", getPlatformName());
        return body;
    }

    //URLS ------------
    public static String getDeviceTokenUrl() {
        // The path has no leading slash, so the base URL is expected to end with one.
        return ApiClient.getBaseUrl() + "api/devices/devicetoken";
    }

    public static String getTaskClickUrl() {
        return ApiClient.getBaseUrl() + "api/devices/taskclick";
    }

    /**
     * Country flags and profile images each have their own base URL in meta.
     */
    public static String buildProfileImageUrl(String path, boolean isCountry) {
        // A null path gives null rather than a url ending in "null".
        if (path == null)
            return null;
        Meta meta = PrizeApplication.getInstance().getPreferences().getMeta();
        // Example: path "a.png" with isCountry true gives the flag base url followed by "a.png".
        return (isCountry ? meta.getBase_country_flag_url() : meta.getBase_profile_image_url()) + path;
    }

    //CACHE ------------
    public static String md5Hex(String text) {
        return DigestUtils.md5Hex(text);
    }

    public static File getCacheFile(String fileName) {
        return new File(PrizeApplication.getInstance().getCacheDir(), fileName);
    }

    public static boolean isFileCached(String url) {
        // A null url is never cached. Otherwise only existence is checked, which works because
        // FileDownloader renames a file into place only once it is complete.
        return url != null && getCacheFile(md5Hex(url)).exists();
    }

    /**
     * Deletes the cached media files (plain files only; library caches live in subfolders).
     */
    public static void clearCache() {
        File[] files = PrizeApplication.getInstance().getCacheDir().listFiles();
        if (files == null)
            return;
        for (File file : files) {
            // Skipping directories keeps library caches. Leftover .part files at the top level are
            // deleted along with the media.
            if (file.isFile())
                file.delete();
        }
    }

    /**
     * Url of the sound stored under key.
     */
    public static String getLottieUrl(String key) {
        // Reads getLottieItems, not getLottieCache. A missing map or key makes the call throw
        // instead of returning null.
        return PrizeApplication.getInstance().getPreferences().getLottieItems().get(key).getUrl();
    }

    /**
     * JSON of the cached animation stored under key, or "" when it is not cached, which Lottie
     * reports as a failed result.
     */
    public static String readCachedLottieJson(String key) {
        ArrayMap<String, LottieItem> items = PrizeApplication.getInstance().getPreferences().getLottieCache();
        LottieItem item = items == null ? null : items.get(key);
        // A missing map, a missing key or a file not yet downloaded all give "".
        if (item == null || !isFileCached(item.getUrl()))
            return "";
        try (BufferedSource source = Okio.buffer(Okio.source(getCacheFile(md5Hex(item.getUrl()))))) {
            // Reads the whole file into memory as UTF-8; a read error also gives "".
            return source.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
