/*
 * Holds a player's profile: ids, nickname, image URLs in four sizes, country details, float coin
 * and money balances, joker counts and renewal data, IBAN, validation state, payment option and
 * referral nickname. The setters for coin, money, joker and joker_renewable change only this local
 * copy. Every other field is read-only through the class's methods.
 */
package com.alralor.trivaa.model;

public class UserProfile {

    private long id;
    private String nickname;
    private long visitor_id;
    private String profile_image_small;
    private String profile_image_medium;
    private String profile_image_large;
    private String profile_image_original;
    private String country_code;
    private String country_name;
    private String country_flag;
    /**
     * coin and money are floats, so large or fractional values are rounded to float precision.
     */
    private float coin;
    private float money;
    private int joker;
    private String iban;
    /**
     * Returned raw as an int; this class does not turn it into a boolean.
     */
    private int is_validated;
    private boolean show_payment_option;
    private String referral_nickname;
    private int joker_renewable;
    /**
     * joker, joker_renewable and joker_non_renewable are separate fields. setJoker does not change
     * the other two, and setJoker_renewable does not change joker.
     */
    private int joker_non_renewable;
    private String joker_renew_date;
    private int joker_remaining_time;

    public int getJoker_remaining_time() {
        return joker_remaining_time;
    }

    public int getJoker_renewable() {
        return joker_renewable;
    }

    public int getJoker_non_renewable() {
        return joker_non_renewable;
    }

    public String getJoker_renew_date() {
        return joker_renew_date;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public boolean isShow_payment_option() {
        return show_payment_option;
    }

    public void setJoker(int joker) {
        this.joker = joker;
    }

    public void setJoker_renewable(int joker_renewable) {
        this.joker_renewable = joker_renewable;
    }

    /**
     * Returns referral_nickname; the getter's spelling differs from the field's name.
     */
    public String getReferralNick_Name() {
        return referral_nickname;
    }
    public long getId() {
        return id;
    }

    public long getVisitor_id() {
        return visitor_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_image_small() {
        return profile_image_small;
    }

    public String getProfile_image_medium() {
        return profile_image_medium;
    }

    public String getProfile_image_large() {
        return profile_image_large;
    }

    public String getProfile_image_original() {
        return profile_image_original;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public float getCoin() {
        return coin;
    }

    public float getMoney() {
        return money;
    }

    public int getJoker() {
        return joker;
    }

    public String getIban() {
        return iban;
    }

    public int getIs_validated() {
        return is_validated;
    }

    public boolean isSameWith(UserProfile userProfile) {
        return joker != userProfile.getJoker() ||
                money != userProfile.getMoney() ||
                coin != userProfile.getCoin();
    }
}
