/*
 * Sends each map event to the activity or to its result list fragment; the listener keeps no state
 * of its own.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.searchresult.SearchResultActivity;

/**
 * Carries what happens on the result screen's map to the list and the details panel.
 */
public class SearchResultMapListener implements MapFragmentListener {
    public final SearchResultActivity activity;

    public SearchResultMapListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHotelSelected(String hotelKey) {
        HotelListFragment fragment = activity.findResultFragment();
        // Without a result fragment the selection is dropped. Otherwise the list selects that
        // hotel key, with true as the second argument.
        if (fragment != null) {
            fragment.selectHotel(hotelKey, true);
        }
    }

    @Override
    public void onCorporateLocationSelected(CorporateLocations location) {
        activity.onCorporateLocationSelected(location);
    }

    @Override
    public void onMapClicked() {
        // A map click only asks the activity to refresh the marker details.
        activity.refreshMarkerDetails();
    }
}
