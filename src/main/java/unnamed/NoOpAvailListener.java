/*
 * Implements AvailResultListener with an empty method, so every hotel availability result passed
 * in is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.searchresult.HotelAvailModel;

public class NoOpAvailListener implements AvailResultListener {
    @Override
    public void onAvailResult(HotelListFragment hotelListFragment, HotelAvailModel hotelAvailModel, Bundle bundle) {
    }
}
