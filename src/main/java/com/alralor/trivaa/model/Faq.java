/*
 * Carries an entry's title and description, which are filled only from a Parcel because there is
 * no other constructor or setter. writeToParcel and the Parcel constructor must keep the same
 * order, title then description, or the two strings swap on the way back. CREATOR rebuilds single
 * entries and arrays of them.
 */
package com.alralor.trivaa.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FAQ entry. Parcelable because ExpandableGroup holds its items as Parcelables.
 */
public class Faq implements Parcelable {
    private String title;
    private String description;

    protected Faq(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Faq> CREATOR = new Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel in) {
            return new Faq(in);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };
}
