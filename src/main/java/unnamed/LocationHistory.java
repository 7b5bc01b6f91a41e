/*
 * Converts an HRSLocation into a new AutoCompletionLocation and hands it to
 * DestinationHistory.addItem.
 */
package unnamed;

import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

/**
 * Puts a location the user picked for a search at the front of the destination history.
 */
public class LocationHistory {
    public final DestinationHistory history;

    public LocationHistory(DestinationHistory history) {
        this.history = history;
    }

    public void add(HRSLocation location) {
        // A fresh item is built on every call; the source location is only read.
        AutoCompletionLocation item = new AutoCompletionLocation();
        item.setLocationId(location.getLocationId());
        item.setPoiId(location.getPoiId());
        item.setLocationName(location.getLocationName());
        item.setLocationType(location.getLocationType());
        item.setIso3Country(location.getIso3Country());
        // Language and geo position are optional on the source; when either is null the item keeps
        // its defaults for iso3Language, or for latitude and longitude.
        if (location.getLocationLanguage() != null) {
            item.iso3Language = location.getLocationLanguage().getIso3Language();
        }
        if (location.getGeoPosition() != null) {
            item.latitude = location.getGeoPosition().getLatitude();
            item.longitude = location.getGeoPosition().getLongitude();
        }
        history.addItem(item);
    }
}
