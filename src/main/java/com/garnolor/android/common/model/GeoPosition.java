/*
 * Immutable map point that compares by the exact bits of its two floats, so it can serve as a key
 * in hash maps and sets.
 */
package com.garnolor.android.common.model;

import java.io.Serializable;

/**
 * A point on the map, in degrees.
 */
public class GeoPosition implements Serializable {

    public static final long serialVersionUID = 4109361238707434551L;

    public final float latitude;
    public final float longitude;

    public GeoPosition(final float latitude, final float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPosition)) {
            return false;
        }
        final GeoPosition that = (GeoPosition) o;
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, the same rule as
        // floatToIntBits below, so equal points always hash alike.
        return Float.compare(that.latitude, latitude) == 0 && Float.compare(that.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(latitude) + Float.floatToIntBits(longitude);
    }
}
