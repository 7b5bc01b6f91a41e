// Stand-in for the mobile-ads SDK's ad size parcel (obfuscated zzjn).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzjn implements Parcelable {
    public zzjn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are written or read, unlike the SDK's ad size parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<zzjn> CREATOR = new Creator<zzjn>() {
        @Override
        public zzjn createFromParcel(Parcel in) {
            return new zzjn();
        }

        @Override
        public zzjn[] newArray(int size) {
            return new zzjn[size];
        }
    };
}
