/*
 * Hides the information page's loading indicator once hotel details arrive. It follows the same
 * pattern as the other information fragments: a factory that stores the arguments, a presentation
 * model, a layout, and a hook called with the loaded details.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.HotelInformationLoadingIndicatorPresentationModel;

/**
 * The indicator shown on the information page until the hotel's details are loaded.
 */
public class HotelInformationLoadingIndicatorFragment extends BaseHotelDetailsFragment<HotelInformationLoadingIndicatorPresentationModel> {

    public static HotelInformationLoadingIndicatorFragment newInstance(Bundle args) {
        final HotelInformationLoadingIndicatorFragment fragment = new HotelInformationLoadingIndicatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationLoadingIndicatorPresentationModel createPresentationModel() {
        return new HotelInformationLoadingIndicatorPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_loading_indicator_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // Any loaded details count, whatever they contain, and nothing here sets the flag back to
        // false.
        presentationModel.setLoaded(true);
    }
}
