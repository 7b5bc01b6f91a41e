/*
 * Shows the smart hotel check-in explanation on the offer page. It uses the same fragment pattern
 * as the other detail cards, with SmarthotelInformation as its presentation model, and marks the
 * hotel as not booked once details load.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

/**
 * How mobile check-in works at a smart hotel, on the offer page.
 */
public class HotelOfferSmartHotelFragment extends BaseHotelDetailsFragment<SmarthotelInformation> {

    public static HotelOfferSmartHotelFragment newInstance(Bundle args) {
        final HotelOfferSmartHotelFragment fragment = new HotelOfferSmartHotelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmarthotelInformation createPresentationModel() {
        return new SmarthotelInformation();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.smarthotel_information_fragment;
    }

    /**
     * The hotel is not booked yet, so the steps to book and check in are shown.
     */
    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // The loaded details are not read here; any load sets the unbooked state.
        presentationModel.setSmarthotelBooked(false);
    }
}
