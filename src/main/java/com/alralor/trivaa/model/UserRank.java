/*
 * Holds one leaderboard row: position, profile id, award amount, nickname, flag and picture. It
 * has getters only.
 */
package com.alralor.trivaa.model;

public class UserRank {

    private long current_position;
    private long current_profile;
    private double award;
    private String nickname;
    private String country_flag;
    private String picture;

    public String getNickname() {
        return nickname;
    }

    public String getPicture() {
        return picture;
    }

    public long getCurrent_profile() {
        return current_profile;
    }

    public double getAward() {
        return award;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public long getCurrent_position() {
        return current_position;
    }
}
