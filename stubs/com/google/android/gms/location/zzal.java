// Stand-in for Play services' remove-geofences request parcel (obfuscated zzal): the request ids of the geofences to remove.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class zzal implements Parcelable {
    public final List<String> requestIds;

    public zzal(List<String> requestIds) {
        this.requestIds = requestIds;
    }

    /** The request that removes the geofences with the given ids. */
    public static zzal a(List<String> requestIds) {
        return new zzal(requestIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(requestIds);
    }

    public static final Creator<zzal> CREATOR = new Creator<zzal>() {
        @Override
        public zzal createFromParcel(Parcel in) {
            List<String> requestIds = in.createStringArrayList();
            return new zzal(requestIds);
        }

        @Override
        public zzal[] newArray(int size) {
            return new zzal[size];
        }
    };
}
