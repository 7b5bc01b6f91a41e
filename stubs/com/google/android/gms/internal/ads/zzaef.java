// Stand-in for the mobile-ads SDK's ad request parcel (obfuscated zzaef): the ad request (c) and the ad size (i).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaef implements Parcelable {
    public final zzjj c;
    public final zzjn i;

    public zzaef(zzjj c, zzjn i) {
        this.c = c;
        this.i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(c, flags);
        dest.writeTypedObject(i, flags);
    }

    public static final Creator<zzaef> CREATOR = new Creator<zzaef>() {
        @Override
        public zzaef createFromParcel(Parcel in) {
            zzjj c = in.readTypedObject(zzjj.CREATOR);
            zzjn i = in.readTypedObject(zzjn.CREATOR);
            return new zzaef(c, i);
        }

        @Override
        public zzaef[] newArray(int size) {
            return new zzaef[size];
        }
    };
}
