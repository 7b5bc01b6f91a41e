// Stand-in for Play services' measurement initialization parameters (obfuscated zzv) handed to the measurement service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzv implements Parcelable {
    public final long packageVersion;
    public final long publisherApiVersion;
    public final boolean useRemoteApi;
    public final String serviceAppId;
    public final String appId;
    public final String origin;
    public final Bundle extras;

    public zzv(long packageVersion, long publisherApiVersion, boolean useRemoteApi, String serviceAppId, String appId, String origin, Bundle extras) {
        this.packageVersion = packageVersion;
        this.publisherApiVersion = publisherApiVersion;
        this.useRemoteApi = useRemoteApi;
        this.serviceAppId = serviceAppId;
        this.appId = appId;
        this.origin = origin;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(packageVersion);
        dest.writeLong(publisherApiVersion);
        dest.writeInt(useRemoteApi ? 1 : 0);
        dest.writeString(serviceAppId);
        dest.writeString(appId);
        dest.writeString(origin);
        dest.writeBundle(extras);
    }

    public static final Creator<zzv> CREATOR = new Creator<zzv>() {
        @Override
        public zzv createFromParcel(Parcel in) {
            long packageVersion = in.readLong();
            long publisherApiVersion = in.readLong();
            boolean useRemoteApi = in.readInt() != 0;
            String serviceAppId = in.readString();
            String appId = in.readString();
            String origin = in.readString();
            Bundle extras = in.readBundle(zzv.class.getClassLoader());
            return new zzv(packageVersion, publisherApiVersion, useRemoteApi, serviceAppId, appId, origin, extras);
        }

        @Override
        public zzv[] newArray(int size) {
            return new zzv[size];
        }
    };
}
