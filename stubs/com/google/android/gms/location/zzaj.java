// Stand-in for Play services' activity transition parcel (obfuscated zzaj): a transition type, its interval and time span.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaj implements Parcelable {
    public final int type;
    public final int interval;
    public final long start;
    public final long end;

    public zzaj(int type, int interval, long start, long end) {
        this.type = type;
        this.interval = interval;
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(interval);
        dest.writeLong(start);
        dest.writeLong(end);
    }

    public static final Creator<zzaj> CREATOR = new Creator<zzaj>() {
        @Override
        public zzaj createFromParcel(Parcel in) {
            int type = in.readInt();
            int interval = in.readInt();
            long start = in.readLong();
            long end = in.readLong();
            return new zzaj(type, interval, start, end);
        }

        @Override
        public zzaj[] newArray(int size) {
            return new zzaj[size];
        }
    };
}
