// Stand-in for Play services' location request parcel (obfuscated zzj): the priority and interval of a location request.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzj implements Parcelable {
    public final int priority;
    public final long intervalMillis;

    public zzj(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeLong(intervalMillis);
    }

    public static final Creator<zzj> CREATOR = new Creator<zzj>() {
        @Override
        public zzj createFromParcel(Parcel in) {
            int priority = in.readInt();
            long intervalMillis = in.readLong();
            return new zzj(priority, intervalMillis);
        }

        @Override
        public zzj[] newArray(int size) {
            return new zzj[size];
        }
    };
}
