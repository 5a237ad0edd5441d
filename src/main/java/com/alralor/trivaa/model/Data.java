/*
 * Holds one int flag with a plain getter and setter; a flag that is never set reads as 0.
 */
package com.alralor.trivaa.model;

/**
 * The "data" part of the init response. is_premium is 0 for a free user.
 */
public class Data {
    private int is_premium;

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }
}
