// Stand-in for Play services' measurement user attribute parcel (obfuscated zzkj): a user property with its value in one of the typed fields.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzkj implements Parcelable {
    public final int versionCode;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public zzkj(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(name);
        dest.writeLong(timestamp);
        dest.writeValue(longValue);
        dest.writeValue(floatValue);
        dest.writeString(stringValue);
        dest.writeString(origin);
        dest.writeValue(doubleValue);
    }

    public static final Creator<zzkj> CREATOR = new Creator<zzkj>() {
        @Override
        public zzkj createFromParcel(Parcel in) {
            int versionCode = in.readInt();
            String name = in.readString();
            long timestamp = in.readLong();
            Long longValue = (Long) in.readValue(null);
            Float floatValue = (Float) in.readValue(null);
            String stringValue = in.readString();
            String origin = in.readString();
            Double doubleValue = (Double) in.readValue(null);
            return new zzkj(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
        }

        @Override
        public zzkj[] newArray(int size) {
            return new zzkj[size];
        }
    };
}
