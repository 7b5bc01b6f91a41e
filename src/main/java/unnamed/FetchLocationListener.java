/*
 * Turns every location callback into one call of showDistance, which has the fragment format the
 * distance from the sample to the hotel's position and hands that text to the fragment's
 * presentation model. Fresh and last-known samples are treated alike, and a status passes null in
 * place of a sample.
 */
package unnamed;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.hoteldetail.location.HotelLocationFragment;

/**
 * Receives the device location for the hotel location screen and shows the distance from there to
 * the hotel; a location that gives no distance hides the distance text.
 */
public class FetchLocationListener implements LocationListener2 {
    public final HotelLocationFragment fragment;
    public final GeoPositionWithCountry hotelPosition;

    public FetchLocationListener(HotelLocationFragment fragment, GeoPositionWithCountry hotelPosition) {
        this.fragment = fragment;
        this.hotelPosition = hotelPosition;
    }

    @Override
    public void onLocation(Sample location) {
        showDistance(location);
    }

    /**
     * A last known location still gives a distance until a fresh one arrives.
     */
    @Override
    public void onOldLocation(Sample location) {
        showDistance(location);
    }

    /**
     * A status comes when no location can be had (no permission, a timeout, none known): with no
     * distance to show, the text is hidden.
     */
    @Override
    public void onStatus(int status) {
        showDistance(null);
    }

    public final void showDistance(Sample location) {
        // A callback can arrive after the fragment was detached or before its model exists; both
        // cases drop the update.
        if (!fragment.isAdded() || fragment.presentationModel == null) {
            return;
        }
        fragment.presentationModel.setCurrentDistanceText(fragment.formatDistance(hotelPosition, location));
    }
}
