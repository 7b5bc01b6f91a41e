/*
 * Shows a hotel's services and facilities page. The fragment creates its presentation model,
 * registers itself as the show-all listener when state is restored, and fills the model with the
 * top amenities and one facility text once hotel details load. Tapping show-all opens the
 * all-information screen with the fragment's saved arguments.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;
import com.garnolor.android.hoteldetail.information.HotelInformationServicesAndFacilitiesPresentationModel;
import com.garnolor.android.hoteldetail.information.allinformation.AllInformationActivity;

/**
 * Page with information about hotel services and facilities.
 */
public class HotelInformationServicesFragment
        extends BaseHotelDetailsFragment<HotelInformationServicesAndFacilitiesPresentationModel>
        implements HotelInformationServicesAndFacilitiesPresentationModel.ShowAllListener {

    public static HotelInformationServicesFragment newInstance(Bundle args) {
        HotelInformationServicesFragment fragment = new HotelInformationServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        // Super runs first, and presentationModel is used only after it returns. The show-all flag
        // defaults to false when the argument is absent.
        super.restorePresentationModel(savedInstanceState);
        presentationModel.setListener(this);
        presentationModel.setShowAllMode(getArguments().getBoolean("arg.show_all.mode", false));
    }

    @Override
    public void onShowAll() {
        final Intent intent = AllInformationActivity.newIntent(getContext(), false, savedArguments);
        HotelUtils.launchActivity(getActivity(), intent);
    }

    @Override
    public HotelInformationServicesAndFacilitiesPresentationModel createPresentationModel() {
        return new HotelInformationServicesAndFacilitiesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_services_and_facilities_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        presentationModel.setTopAmenitiesList(hotelDetailsModel.getTopAmenities());
        // This stays null when no hotel facility has id 7315, so the model then receives null. The
        // loop stops at the first match, so a later amenity with the same id is ignored.
        String breakfastText = null;
        for (HotelAmenity amenity : hotelDetailsModel.getAmenities("hotel_facilities")) {
            if (amenity.getId() == 7315) {
                breakfastText = amenity.getText();
                break;
            }
        }
        presentationModel.setBreakfastText(breakfastText);
    }
}
