/*
 * Result of a deep-link lookup: a success flag, an expiry string and a nested Message; both
 * classes are Serializable, so the whole object can pass through Java serialization.
 */
package com.alralor.trivaa.model;

import java.io.Serializable;

public class DeepLink implements Serializable {

    private boolean success;
    private String expire_date;
    private Message message;

    public String getExpire_date() {
        return expire_date;
    }

    public boolean isSuccess() {
        return success;
    }

    public Message getMessage() {
        return message;
    }



    /**
     * Static nested class, so it needs no DeepLink instance; deeplink is the only field with a
     * setter, letting callers replace the link.
     */
    public static class Message implements Serializable {

        private String deeplink;
        private int premium_gift_days;
        private int close_delay_button;

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public int getPremium_gift_days() {
            return premium_gift_days;
        }

        public int getClose_delay_button() {
            return close_delay_button;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }
}
