/*
 * Keeps the hotel request manager given to its constructor in a public final field, for callers to
 * make requests through.
 */
package unnamed;

/**
 * Runs a screen's hotel requests through the hotel request manager.
 */
public class HotelRequestInteractor {
    public final HotelRequestManager hotelRequestManager;

    public HotelRequestInteractor(HotelRequestManager hotelRequestManager) {
        this.hotelRequestManager = hotelRequestManager;
    }
}
