/*
 * Declares the calls a screen makes on a hotel map fragment. It gets the fragment to place it and
 * registers a MapFragmentListener for taps, then drives the layer, hotels, filter, selection and
 * camera.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

/**
 * A map fragment that shows the hotels of a result, as the screens drive it.
 */
public interface MapFragmentApi {
    Fragment getFragment();

    void setMapListener(MapFragmentListener listener);

    /**
     * 1 normal, 2 satellite, 3 hybrid.
     */
    void setMapType(int mapType);

    void setPlayServicesNeedsUpdate(boolean needsUpdate);

    /**
     * Shows the hotels of the map model that HotelMapHolder keeps.
     */
    void updateHotels();

    /**
     * Shows only the hotels whose key or name holds the text; null shows all.
     */
    void filterHotels(String query);

    void setSelectedCorporateLocation(CorporateLocations location);

    void clearSelection();

    void animateToMyLocation();
}
