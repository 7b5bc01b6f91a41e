// Stand-in for Play services' GeofencingRequest: the geofences to watch and which transition fires at once for those the device is already in.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;

    private final List<Object> geofences;
    private final int initialTrigger;

    GeofencingRequest(List<Object> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public List<Object> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Object> geofences = new ArrayList<Object>();
        /**
         * Defaults to enter alone; Play services' builder defaults to enter and dwell together.
         */
        private int initialTrigger = INITIAL_TRIGGER_ENTER;

        public Builder addGeofences(List<?> geofences) {
            if (geofences != null) {
                for (Object geofence : geofences) {
                    if (geofence != null) {
                        this.geofences.add(geofence);
                    }
                }
            }
            return this;
        }

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(new ArrayList<Object>(geofences), initialTrigger);
        }
    }
}
