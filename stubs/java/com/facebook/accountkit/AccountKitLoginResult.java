package com.facebook.accountkit;

import android.os.Parcelable;

/** Stand-in for Facebook AccountKit's AccountKitLoginResult (the service is discontinued). */
public interface AccountKitLoginResult extends Parcelable {
    String RESULT_KEY = "account_kit_log_in_result";

    AccessToken getAccessToken();

    AccountKitError getError();

    boolean wasCancelled();
}
