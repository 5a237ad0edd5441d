/*
 * Read-only container for one reply: a Meta, a Data and a list of UserProfile entries.
 */
package com.alralor.trivaa.model;

import java.util.List;

public class InitResponse {

    private Meta meta;
    private Data data;
    private List<UserProfile> profile;

    public List<UserProfile> getProfile() {
        return profile;
    }

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
