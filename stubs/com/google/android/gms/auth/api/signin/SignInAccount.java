// Stand-in for Play services' SignInAccount: an account as the sign-in flow returns it.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Public fields here; Play services' SignInAccount keeps them private and gives its account
 * through getGoogleSignInAccount.
 */
public final class SignInAccount implements Parcelable {
    public final String email;
    public final GoogleSignInAccount account;
    public final String idToken;

    public SignInAccount(String email, GoogleSignInAccount account, String idToken) {
        this.email = email;
        this.account = account;
        this.idToken = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeTypedObject(account, flags);
        dest.writeString(idToken);
    }

    public static final Creator<SignInAccount> CREATOR = new Creator<SignInAccount>() {
        @Override
        public SignInAccount createFromParcel(Parcel in) {
            String email = in.readString();
            GoogleSignInAccount account = in.readTypedObject(GoogleSignInAccount.CREATOR);
            String idToken = in.readString();
            return new SignInAccount(email, account, idToken);
        }

        @Override
        public SignInAccount[] newArray(int size) {
            return new SignInAccount[size];
        }
    };
}
