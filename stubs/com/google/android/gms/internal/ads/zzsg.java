// Stand-in for the mobile-ads SDK's asset request parcel (obfuscated zzsg) of the ads HTTP cache service.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzsg implements Parcelable {
    public zzsg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<zzsg> CREATOR = new Creator<zzsg>() {
        @Override
        public zzsg createFromParcel(Parcel in) {
            return new zzsg();
        }

        @Override
        public zzsg[] newArray(int size) {
            return new zzsg[size];
        }
    };
}
