/*
 * Callback interface that takes the receiving hotel list fragment, the result model and the
 * search's argument bundle in one call.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.searchresult.HotelAvailModel;

/**
 * Sees each search result the hotel list receives, with the arguments of its search, before the
 * list shows it.
 */
public interface AvailResultListener {
    void onAvailResult(HotelListFragment hotelListFragment, HotelAvailModel hotelAvailModel, Bundle bundle);
}
