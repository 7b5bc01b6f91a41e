/*
 * Shows a hotel's amenities. The base fragment supplies the layout and presentation model from the
 * two factory overrides, and once details arrive only the "hotel_facilities" group of amenities is
 * handed to the model.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.allinformation.HotelInformationHotelAmenitiesPresentationModel;

/**
 * The hotel's amenities on the all-information page.
 */
public class HotelAmenitiesFragment extends BaseHotelDetailsFragment<HotelInformationHotelAmenitiesPresentationModel> {

    /**
     * Arguments go in before the fragment is attached, so they survive recreation by the system.
     */
    public static HotelAmenitiesFragment newInstance(Bundle args) {
        final HotelAmenitiesFragment fragment = new HotelAmenitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationHotelAmenitiesPresentationModel createPresentationModel() {
        return new HotelInformationHotelAmenitiesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_hotel_amenities_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        presentationModel.setAmenities(hotelDetailsModel.getAmenities("hotel_facilities"));
    }
}
