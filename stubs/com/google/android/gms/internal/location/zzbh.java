// Stand-in for Play services' geofence parcel (obfuscated zzbh): a circular region and when it fires.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbh implements Parcelable {
    public final String requestId;
    public final int transitionTypes;
    public final short type;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationTime;
    public final int notificationResponsiveness;
    public final int loiteringDelay;

    public zzbh(String requestId, int transitionTypes, short type, double latitude, double longitude, float radius, long expirationTime, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order with no SafeParcelable header or field ids, unlike Play
     * services' geofence parcel. createFromParcel reads them back in this same order, and type is
     * written as an int and cast back to short.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeInt(transitionTypes);
        dest.writeInt(type);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeLong(expirationTime);
        dest.writeInt(notificationResponsiveness);
        dest.writeInt(loiteringDelay);
    }

    public static final Creator<zzbh> CREATOR = new Creator<zzbh>() {
        @Override
        public zzbh createFromParcel(Parcel in) {
            String requestId = in.readString();
            int transitionTypes = in.readInt();
            short type = (short) in.readInt();
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            float radius = in.readFloat();
            long expirationTime = in.readLong();
            int notificationResponsiveness = in.readInt();
            int loiteringDelay = in.readInt();
            return new zzbh(requestId, transitionTypes, type, latitude, longitude, radius, expirationTime, notificationResponsiveness, loiteringDelay);
        }

        @Override
        public zzbh[] newArray(int size) {
            return new zzbh[size];
        }
    };
}
