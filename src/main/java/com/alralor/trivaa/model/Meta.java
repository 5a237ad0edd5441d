/*
 * Holds app-wide settings: ad timing and providers, update flags and link, cache cleaning, base
 * image URLs, product lists, languages, animation and sound maps, and several display switches.
 * Nearly every member is a plain getter, and only a few fields have setters, so most values cannot
 * be changed through the class's methods. Two getters transform what they return and one returns a
 * field under a different name; the rest return the stored value as is.
 */
package com.alralor.trivaa.model;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public class Meta {
    private int adless_time_before_game;
    private int ad_interval;
    private String google_dev_token,google_link_id;
    private String client_ip;
    private boolean adjust_enabled,adjust_syncronization_enabled;
    private int otp_close_button_delay;
    private boolean show_otp_popup;
    private double min_cashout_limit;
    /**
     * Starts null and has no setter. It is read only through getLives, so look for that name when
     * tracing this list.
     */
    private List<Product> inapp_products = null;
    private boolean clean_cache;
    private String clean_cache_date;
    private String api_token;
    /**
     * Starts null, like languages, so callers get null until a value is assigned.
     */
    private List<Product> products = null;
    private String base_profile_image_url;
    private String base_slider_image_url;
    private String base_country_flag_url;
    /**
     * force_update, soft_update and show_rating_button are Boolean wrappers and can be null;
     * unboxing one into a boolean in a caller then throws NullPointerException.
     */
    private Boolean force_update;
    private Boolean soft_update;
    private String current_subscription_expiration_date;
    private Boolean show_rating_button;
    private String update_link;
    /**
     * Primitive boolean, so getClose_ads autoboxes it and that getter never yields null, unlike
     * the other Boolean getters.
     */
    private boolean close_ads;
    private String ad_starter_button_identity;
    private String lang_file_updated_date;
    private boolean show_landing_page;
    private boolean show_landing_page_at_startup;
    private List<Language> languages = null;
    private Language user_language;
    /**
     * lotties and sounds share the same key and value types; their setters replace the whole map
     * reference rather than merging entries.
     */
    private ArrayMap<String, LottieItem> lotties;
    private ArrayMap<String, LottieItem> sounds;
    private Map<String, String> updated_static_keys;
    private String native_ad_provider;
    private String interstitial_ad_provider;
    private int show_feedback_popup;
    private int premium_gift_days;
    private long timestamp;
    private boolean show_landing_page_at_startup_for_deeplink;
    private boolean show_referral_input;
    private boolean wirecard_enable;

    public boolean isWirecard_enable() {
        return wirecard_enable;
    }

    public boolean isShow_referral_input() {
        return show_referral_input;
    }

    public ArrayMap<String, LottieItem> getLotties() {
        return lotties;
    }

    public void setLotties(ArrayMap<String, LottieItem> lotties) {
        this.lotties = lotties;
    }

    public ArrayMap<String, LottieItem> getSounds() {
        return sounds;
    }

    public void setSounds(ArrayMap<String, LottieItem> sounds) {
        this.sounds = sounds;
    }

    /**
     * Converts the long by string concatenation, so 12345 gives "12345" and -5 gives "-5".
     */
    public String getTimestamp() {
        return timestamp + "";
    }

    public int getShow_feedback_popup() {
        return show_feedback_popup;
    }

    public int getPremium_gift_days() {

        return premium_gift_days;
    }

    /**
     * One of the few fields callers can overwrite; the value is kept as a plain string with no
     * parsing or format check.
     */
    public void setCurrent_subscription_expiration_date(String current_subscription_expiration_date) {
        this.current_subscription_expiration_date = current_subscription_expiration_date;
    }

    public boolean getShow_landing_page_at_startup_for_deeplink() {
        return show_landing_page_at_startup_for_deeplink;
    }

    public boolean isAdjust_syncronization_enabled() {
        return adjust_syncronization_enabled;
    }

    public boolean isAdjust_enabled() {
        return adjust_enabled;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getGoogle_link_id() {
        return google_link_id;
    }

    public String getGoogle_dev_token() {
        return google_dev_token;
    }

    public boolean isShow_otp_popup() {
        return show_otp_popup;
    }

    /**
     * Returns the stored value times 60, so a stored 3 yields 180; the raw value is never exposed.
     * The product stays within int range only for stored values up to 35,791,394.
     */
    public int getAdless_time_before_game() {
        return adless_time_before_game * 60;
    }

    public int getAd_interval() {
        return ad_interval;
    }

    public int getOtp_close_button_delay() {
        return otp_close_button_delay;
    }

    /**
     * Returns the inapp_products list itself, not products, so a caller that changes the returned
     * list changes this object's list.
     */
    public List<Product> getLives() {
        return inapp_products;
    }

    public double getMin_cashout_limit() {
        return min_cashout_limit;
    }

    public String getNative_ad_provider() {
        return native_ad_provider;
    }

    public String getInterstitial_ad_provider() {
        return interstitial_ad_provider;
    }

    public String getClean_cache_date() {
        return clean_cache_date;
    }

    public boolean isShow_landing_page() {
        return show_landing_page;
    }

    public boolean isShow_landing_page_at_startup() {
        return show_landing_page_at_startup;
    }

    public boolean isClean_cache() {
        return clean_cache;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getBase_profile_image_url() {
        return base_profile_image_url;
    }

    public String getBase_slider_image_url() {
        return base_slider_image_url;
    }

    public Boolean getForce_update() {
        return force_update;
    }

    public Boolean getSoft_update() {
        return soft_update;
    }

    public String getCurrent_subscription_expiration_date() {
        return current_subscription_expiration_date;
    }

    public String getUpdate_link() {
        return update_link;
    }

    public Boolean getClose_ads() {
        return close_ads;
    }

    public Boolean getShow_rating_button() {
        return show_rating_button;
    }

    public void setShow_rating_button(Boolean show_rating_button) {
        this.show_rating_button = show_rating_button;
    }

    public String getAd_starter_button_identity() {
        return ad_starter_button_identity;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getLang_file_updated_date() {
        return lang_file_updated_date;
    }

    public Language getUser_language() {
        return user_language;
    }

    public Map<String, String> getUpdated_static_keys() {
        return updated_static_keys;
    }

    public void setUpdated_static_keys(Map<String, String> updated_static_keys) {
        this.updated_static_keys = updated_static_keys;
    }

    public void setUser_language(Language user_language) {
        this.user_language = user_language;
    }

    public String getBase_country_flag_url() {
        return base_country_flag_url;
    }
}
