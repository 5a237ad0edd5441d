package com.facebook.accountkit.internal;

import android.os.Parcel;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

/**
 * Stand-in for Facebook AccountKit's login result: either an access token or cancelled (the
 * stand-in login never ends in an error).
 */
public final class AccountKitLoginResultImpl implements AccountKitLoginResult {
    private final AccessToken accessToken;
    private final boolean wasCancelled;

    public AccountKitLoginResultImpl(AccessToken accessToken, boolean wasCancelled) {
        this.accessToken = accessToken;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public AccountKitError getError() {
        // This stub always gives null, unlike AccountKit, whose login result carries an
        // AccountKitError when a login fails.
        return null;
    }

    @Override
    public boolean wasCancelled() {
        return wasCancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accessToken, flags);
        dest.writeByte((byte) (wasCancelled ? 1 : 0));
    }

    public static final Creator<AccountKitLoginResultImpl> CREATOR = new Creator<AccountKitLoginResultImpl>() {
        @Override
        public AccountKitLoginResultImpl createFromParcel(Parcel source) {
            return new AccountKitLoginResultImpl(source.<AccessToken>readParcelable(AccessToken.class.getClassLoader()),
                    source.readByte() != 0);
        }

        @Override
        public AccountKitLoginResultImpl[] newArray(int size) {
            return new AccountKitLoginResultImpl[size];
        }
    };
}
