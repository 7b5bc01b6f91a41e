// Stand-in for the mobile-ads SDK's request parcel (obfuscated zzatt) sent to the ads signal service.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzatt implements Parcelable {
    public zzatt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<zzatt> CREATOR = new Creator<zzatt>() {
        @Override
        public zzatt createFromParcel(Parcel in) {
            return new zzatt();
        }

        @Override
        public zzatt[] newArray(int size) {
            return new zzatt[size];
        }
    };
}
