/*
 * Mutable holder for a BasicReservation, a FavoriteHotel, a key array and an enabled flag, each
 * set and read through plain accessors.
 */
package unnamed;

public class RequestOptions {

    public BasicReservation primaryRequest;

    public FavoriteHotel secondaryRequest;

    public String[] keys;

    public boolean enabled;

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public FavoriteHotel getSecondaryRequest() {
        return secondaryRequest;
    }

    public String[] getKeys() {
        return keys;
    }

    /**
     * The options count as complete when disabled, or when enabled with at least one of the two
     * requests set; keys play no part. For example, enabled with both requests null gives false,
     * while disabled with both null gives true.
     */
    public boolean isComplete() {
        return !isEnabled() || getPrimaryRequest() != null || getSecondaryRequest() != null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RequestOptions() {
    }

    public BasicReservation getPrimaryRequest() {
        return primaryRequest;
    }

    public void setPrimaryRequest(final BasicReservation primaryRequest) {
        this.primaryRequest = primaryRequest;
    }

    public void setSecondaryRequest(final FavoriteHotel secondaryRequest) {
        this.secondaryRequest = secondaryRequest;
    }

    public void setKeys(final String[] keys) {
        this.keys = keys;
    }
}
