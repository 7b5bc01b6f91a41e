/*
 * Callbacks from the map back to its screen: a hotel marker picked by key, a corporate location
 * picked, or a tap on empty map.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

/**
 * Told what the user does on a map of hotels.
 */
public interface MapFragmentListener {
    void onHotelSelected(String hotelKey);

    void onCorporateLocationSelected(CorporateLocations location);

    /**
     * A tap on the map away from any marker.
     */
    void onMapClicked();
}
