// Stand-in for the mobile-ads SDK's ad request parcel (obfuscated zzjj): the ad unit (j) and the network extras (m).
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzjj implements Parcelable {
    public final AdUnit j;
    public final Bundle m;

    public zzjj(String adUnitId, Bundle networkExtras) {
        this.j = new AdUnit(adUnitId);
        this.m = networkExtras;
    }

    /** The ad unit a request is for; a is its id. */
    public static final class AdUnit {
        public final String a;

        public AdUnit(String a) {
            this.a = a;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(j.a);
        dest.writeBundle(m);
    }

    public static final Creator<zzjj> CREATOR = new Creator<zzjj>() {
        @Override
        public zzjj createFromParcel(Parcel in) {
            String adUnitId = in.readString();
            return new zzjj(adUnitId, in.readBundle(zzjj.class.getClassLoader()));
        }

        @Override
        public zzjj[] newArray(int size) {
            return new zzjj[size];
        }
    };
}
