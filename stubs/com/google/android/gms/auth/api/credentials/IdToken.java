// Stand-in for Play services' IdToken: an id token of a saved credential.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads nothing, so a parcel round trip gives an empty token; the library's IdToken
 * carries an account type and a token string.
 */
public final class IdToken implements Parcelable {
    public IdToken() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<IdToken> CREATOR = new Creator<IdToken>() {
        @Override
        public IdToken createFromParcel(Parcel in) {
            return new IdToken();
        }

        @Override
        public IdToken[] newArray(int size) {
            return new IdToken[size];
        }
    };
}
