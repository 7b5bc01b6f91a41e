// Stand-in for Play services' fused location result parcel (obfuscated zzad): the status of a fused location call.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;

public final class zzad implements Parcelable {
    public final Status status;

    public zzad(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the status as a plain typed object, without the SafeParcelable header and field ids
     * of Play services' parcels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(status, flags);
    }

    public static final Creator<zzad> CREATOR = new Creator<zzad>() {
        @Override
        public zzad createFromParcel(Parcel in) {
            Status status = in.readTypedObject(Status.CREATOR);
            return new zzad(status);
        }

        @Override
        public zzad[] newArray(int size) {
            return new zzad[size];
        }
    };
}
