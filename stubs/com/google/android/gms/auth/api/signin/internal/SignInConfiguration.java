// Stand-in for Play services' SignInConfiguration: the consumer package and options of a sign-in.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration implements Parcelable {
    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consumerPackageName);
        dest.writeTypedObject(options, flags);
    }

    public static final Creator<SignInConfiguration> CREATOR = new Creator<SignInConfiguration>() {
        @Override
        public SignInConfiguration createFromParcel(Parcel in) {
            String consumerPackageName = in.readString();
            GoogleSignInOptions options = in.readTypedObject(GoogleSignInOptions.CREATOR);
            return new SignInConfiguration(consumerPackageName, options);
        }

        @Override
        public SignInConfiguration[] newArray(int size) {
            return new SignInConfiguration[size];
        }
    };
}
