/*
 * Wraps a user's payment details with two int flags that are read as booleans, where 1 means true.
 */
package com.alralor.trivaa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentProfile implements Serializable {

    private int is_updatable_profile;
    /**
     * Maps the JSON name "is_updatable_IBAN" onto this lower-case field for Gson.
     */
    @SerializedName("is_updatable_IBAN")
    private int is_updatable_iban;
    private UserInfo data;

    public boolean getIs_updatable_profile() {
        return is_updatable_profile == 1;
    }

    public boolean getIs_updatable_iban() {
        return is_updatable_iban == 1;
    }

    public UserInfo getData() {
        return data;
    }

    /**
     * True only when both flags are not 1, so values of 0 or 2 count as not updatable.
     */
    public boolean isValid() {
        return !getIs_updatable_profile() && !getIs_updatable_iban();
    }
}
