// Stand-in for Play services' LocationAvailability: whether locations are available.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailability implements Parcelable {
    public final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single int flag, not the SafeParcelable layout Play services writes, so parcels of the
        // real class do not read back here.
        dest.writeInt(available ? 1 : 0);
    }

    public static final Creator<LocationAvailability> CREATOR = new Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel in) {
            boolean available = in.readInt() != 0;
            return new LocationAvailability(available);
        }

        @Override
        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };
}
