// Stand-in for the mobile-ads SDK's version info parcel (obfuscated zzang): the SDK version name (a) and whether this is a client-side build (d).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzang implements Parcelable {
    public final String a;
    public final boolean d;

    public zzang(String a, boolean d) {
        this.a = a;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(d ? 1 : 0);
    }

    public static final Creator<zzang> CREATOR = new Creator<zzang>() {
        @Override
        public zzang createFromParcel(Parcel in) {
            String a = in.readString();
            boolean d = in.readInt() != 0;
            return new zzang(a, d);
        }

        @Override
        public zzang[] newArray(int size) {
            return new zzang[size];
        }
    };
}
