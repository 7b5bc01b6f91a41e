/*
 * Shows the special features card on the information page. The text is a deal's description taken
 * from the loaded details, and the presentation model receives null when the stay has no deal. The
 * fragment follows the sibling pattern: newInstance stores the arguments, and the fragment
 * supplies a model and layout and handles the loaded details.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.HotelInformationSpecialFeaturesPresentationModel;

/**
 * The special features of the stay on the information page.
 */
public class HotelInformationSpecialFeaturesFragment extends BaseHotelDetailsFragment<HotelInformationSpecialFeaturesPresentationModel> {

    public static HotelInformationSpecialFeaturesFragment newInstance(Bundle args) {
        final HotelInformationSpecialFeaturesFragment fragment = new HotelInformationSpecialFeaturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationSpecialFeaturesPresentationModel createPresentationModel() {
        return new HotelInformationSpecialFeaturesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_special_features_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // A deal's description is what is special about the stay; without a deal the card is hidden.
        presentationModel.setSpecialFeaturesText(hotelDetailsModel.getDeal() != null ? hotelDetailsModel.getDeal().getDescriptionText() : null);
    }
}
