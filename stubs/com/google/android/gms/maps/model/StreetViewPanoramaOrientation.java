// Stand-in for Play services' maps StreetViewPanoramaOrientation: tilt and bearing of a panorama camera.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaOrientation implements Parcelable {
    public final float tilt;
    public final float bearing;

    /**
     * Stores both as given; Play services rejects a tilt outside -90 to 90 and wraps the bearing
     * into [0, 360), so -90 becomes 270 there.
     */
    public StreetViewPanoramaOrientation(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(tilt);
        dest.writeFloat(bearing);
    }

    public static final Creator<StreetViewPanoramaOrientation> CREATOR = new Creator<StreetViewPanoramaOrientation>() {
        @Override
        public StreetViewPanoramaOrientation createFromParcel(Parcel in) {
            float tilt = in.readFloat();
            float bearing = in.readFloat();
            return new StreetViewPanoramaOrientation(tilt, bearing);
        }

        @Override
        public StreetViewPanoramaOrientation[] newArray(int size) {
            return new StreetViewPanoramaOrientation[size];
        }
    };
}
