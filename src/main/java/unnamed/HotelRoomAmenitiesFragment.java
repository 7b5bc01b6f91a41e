/*
 * Shows a hotel's room amenities. The overrides give the base class its presentation model and
 * layout. When the hotel details have loaded, the room-facility amenities are copied into the
 * presentation model.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.allinformation.HotelInformationRoomAmenitiesPresentationModel;

/**
 * The amenities of the hotel's rooms on the all-information page.
 */
public class HotelRoomAmenitiesFragment extends BaseHotelDetailsFragment<HotelInformationRoomAmenitiesPresentationModel> {

    /**
     * Arguments go in through setArguments, not a constructor, so Android can restore them when it
     * recreates the fragment.
     */
    public static HotelRoomAmenitiesFragment newInstance(Bundle args) {
        final HotelRoomAmenitiesFragment fragment = new HotelRoomAmenitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationRoomAmenitiesPresentationModel createPresentationModel() {
        // A fresh model is returned on each call.
        return new HotelInformationRoomAmenitiesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_room_amenities_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // Only the amenities under the key hotel_room_facilities are taken from the details.
        presentationModel.setAmenities(hotelDetailsModel.getAmenities("hotel_room_facilities"));
    }
}
