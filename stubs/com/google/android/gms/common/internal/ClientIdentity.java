// Stand-in for Play services' ClientIdentity: the uid and package of a client on whose behalf a request runs.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentity implements Parcelable {
    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientIdentity)) {
            return false;
        }
        ClientIdentity other = (ClientIdentity) o;
        return uid == other.uid && (packageName == null ? other.packageName == null : packageName.equals(other.packageName));
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(packageName);
    }

    public static final Creator<ClientIdentity> CREATOR = new Creator<ClientIdentity>() {
        @Override
        public ClientIdentity createFromParcel(Parcel in) {
            return new ClientIdentity(in.readInt(), in.readString());
        }

        @Override
        public ClientIdentity[] newArray(int size) {
            return new ClientIdentity[size];
        }
    };
}
