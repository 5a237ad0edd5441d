package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: there is no ad network here, so it carries nothing. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
