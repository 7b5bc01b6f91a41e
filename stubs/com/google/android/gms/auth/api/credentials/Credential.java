// Stand-in for Play services' Credential: a saved sign-in (id and password) of the credentials store.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A plain holder with a public constructor and fields, unlike Play services' Credential, built by
 * Credential.Builder and read by getters such as getId and getPassword.
 */
public final class Credential implements Parcelable {
    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final List<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        // Any id is kept, even null or empty, which Play services rejects.
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** The credential's id (the user name). */
    public String H() {
        return id;
    }

    /** The credential's password. */
    public String ea() {
        return password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedObject(profilePictureUri, flags);
        dest.writeTypedList(idTokens);
        dest.writeString(password);
        dest.writeString(accountType);
        dest.writeString(givenName);
        dest.writeString(familyName);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            Uri profilePictureUri = in.readTypedObject(Uri.CREATOR);
            List<IdToken> idTokens = in.createTypedArrayList(IdToken.CREATOR);
            String password = in.readString();
            String accountType = in.readString();
            String givenName = in.readString();
            String familyName = in.readString();
            return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };
}
