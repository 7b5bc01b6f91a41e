/*
 * Holds one watched circle as public final values that are fixed at construction. A nested Builder
 * collects the same values through chained setters, and its build() refuses to create a geofence
 * until the required ones are present.
 */
package unnamed;

/**
 * A circular region to watch, as registered with the geofencing API: entering it (transition
 * type 1) or also leaving it (3) is reported, until it expires (a negative duration never does).
 */
public final class Geofence {
    public final String requestId;
    /**
     * No getter returns it; readers use the public field.
     */
    public final int transitionTypes;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationDuration;

    public Geofence(String requestId, int transitionTypes, double latitude, double longitude, float radius,
                    long expirationDuration) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public static final class Builder {
        public String requestId;
        public int transitionTypes;
        public double latitude;
        public double longitude;
        public float radius;
        public long expirationDuration = -1L;
        /**
         * Records that setCircularRegion() was called, since latitude, longitude and radius may
         * all legally be 0 and so cannot mark an unset region.
         */
        public boolean regionSet;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.regionSet = true;
            return this;
        }

        public Builder setExpirationDuration(long expirationDuration) {
            this.expirationDuration = expirationDuration;
            return this;
        }

        /**
         * Needs a request id, a transition type and a region.
         */
        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            // Zero means setTransitionTypes() was never called or was given 0. Any non-zero value
            // passes with no further check.
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (!regionSet) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            // Coordinates, radius and duration are passed through unchecked, so e.g. a negative
            // radius reaches the Geofence as given.
            return new Geofence(requestId, transitionTypes, latitude, longitude, radius, expirationDuration);
        }
    }
}
