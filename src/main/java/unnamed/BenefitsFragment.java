/*
 * Gives the base details fragment its presentation model and layout, then pushes loaded hotel
 * details into that model. The model gets the free services and the deal both at once, as
 * HotelDetailsModel returns them. newInstance sets the arguments before the fragment is added.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.allinformation.HotelInformationBenefitsPresentationModel;

/**
 * The hotel's free services, or the extras of its deal, on the all-information page.
 */
public class BenefitsFragment extends BaseHotelDetailsFragment<HotelInformationBenefitsPresentationModel> {

    public static BenefitsFragment newInstance(Bundle args) {
        final BenefitsFragment fragment = new BenefitsFragment();
        // The arguments are set here, on a fresh fragment, because setArguments is refused once
        // the fragment's state is saved.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationBenefitsPresentationModel createPresentationModel() {
        return new HotelInformationBenefitsPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_benefits_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        presentationModel.updateFreeServices(hotelDetailsModel.getFreeServices(), hotelDetailsModel.getDeal());
    }
}
