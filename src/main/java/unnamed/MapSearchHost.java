/*
 * Methods a host provides for the map search. It supplies map fragments, resolves and formats
 * positions, and reports its own state.
 */
package unnamed;

import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.searchresult.HotelMapModel;

public interface MapSearchHost {
    MapFragmentApi getMapSearch(boolean z);

    MapFragmentApi getMapSearchFor(boolean z, HotelMapModel hotelMapModel);

    GeoPositionWithCountry resolvePosition(GeoPositionWithCountry position);

    String formatPosition(int i, int i2, int i3, GeoPositionWithCountry position);

    boolean isActive();

    boolean isReady();

    void refresh();

    boolean isEnabledHost();
}
