/*
 * Shows the hotel's description on the information page. newInstance stores the given arguments as
 * the fragment's arguments. The fragment supplies its presentation model and layout to the base
 * class, and when the hotel details arrive it passes their info text to the model.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.HotelInformationDescriptionPresentationModel;

/**
 * The hotel's description on the information page.
 */
public class HotelInformationDescriptionFragment extends BaseHotelDetailsFragment<HotelInformationDescriptionPresentationModel> {

    public static HotelInformationDescriptionFragment newInstance(Bundle args) {
        final HotelInformationDescriptionFragment fragment = new HotelInformationDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationDescriptionPresentationModel createPresentationModel() {
        return new HotelInformationDescriptionPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_description_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // The text is passed as it comes, whether null or empty, and the model decides how it is
        // shown.
        presentationModel.setHotelInformationText(hotelDetailsModel.getInfoText());
    }
}
