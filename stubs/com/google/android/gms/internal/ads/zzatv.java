// Stand-in for the mobile-ads SDK's response parcel (obfuscated zzatv) of the ads signal service.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzatv implements Parcelable {
    public zzatv() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<zzatv> CREATOR = new Creator<zzatv>() {
        @Override
        public zzatv createFromParcel(Parcel in) {
            return new zzatv();
        }

        @Override
        public zzatv[] newArray(int size) {
            return new zzatv[size];
        }
    };
}
