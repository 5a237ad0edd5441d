/*
 * Collects four optional strings for the profile update, each through its own setter, so any mix
 * of them may be set before sending. Setter names do not all mirror the fields:
 * setReferralNickName fills referral_nickname.
 */
package com.alralor.trivaa.model;

/**
 * Body of the profile update. Only the fields that were set are sent, since Gson skips nulls.
 */
public class UpdateProfile {
    private String nickname;
    private String referral_nickname;
    private String country_code;
    private String profile_image;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReferralNickName(String referralNickName) {
        this.referral_nickname = referralNickName;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }
}
