/*
 * Log entry made of a key, a timestamp string, a JSON value and an index, with a Profile snapshot
 * created when the LogApi is constructed; every field is set through setters and none is read back
 * here.
 */
package com.alralor.trivaa.model;

import com.google.gson.JsonObject;
import com.alralor.trivaa.PrizeApplication;

public class LogApi {
    private String key;
    private String timestamp;
    private JsonObject value;
    private int i;
    private Profile profile = new Profile();

    public void setValue(JsonObject value) {
        this.value = value;
    }

    public void setIndex(int index) {
        this.i = index;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Field initializers run in declaration order: first they take the first stored UserProfile,
     * then they copy its money, coin and joker into strings, so a stored profile must exist
     * whenever a LogApi is constructed.
     */
    public class Profile {

        /**
         * Transient, so serializers that honor the modifier, such as Gson, send only the three
         * string copies.
         */
        private transient UserProfile profile = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
        private String money = "" + profile.getMoney();
        private String coin = "" + profile.getCoin();
        private String joker = "" + profile.getJoker();
    }


}
