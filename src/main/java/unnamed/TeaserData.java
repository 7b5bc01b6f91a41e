/*
 * A mutable holder that is filled through setters and then checked with isComplete.
 */
package unnamed;

import com.garnolor.android.common.model.ParcelableHotel;

/**
 * What the myHRS teaser shows: while logged out a text that invites to log in, while logged in
 * the next reservation or the last booked hotel. keys holds the texts, the general ones at 0 to 4
 * and the business ones at 5 and 6.
 */
public class TeaserData {

    public boolean enabled;
    public String[] keys;
    public BasicReservation primaryRequest;
    public ParcelableHotel hotel;

    /**
     * enabled: the user is logged in.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public void setPrimaryRequest(BasicReservation primaryRequest) {
        this.primaryRequest = primaryRequest;
    }

    public void setHotel(ParcelableHotel hotel) {
        this.hotel = hotel;
    }

    /**
     * True when there is something to show: the texts, and while logged in a reservation or a
     * hotel.
     */
    public boolean isComplete() {
        // Logged out with keys is complete even without a reservation. Logged in, it also needs a
        // reservation or a hotel. Null or empty keys are never complete.
        return keys != null && keys.length > 0 && (!enabled || primaryRequest != null || hotel != null);
    }
}
