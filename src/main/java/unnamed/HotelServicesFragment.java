/*
 * Shows a hotel's services. When hotel details load, it copies their amenities into its
 * presentation model, which it creates itself and lays out with a fixed layout resource.
 * newInstance builds the fragment with the given arguments.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.allinformation.HotelInformationHotelServicesPresentationModel;

public class HotelServicesFragment extends BaseHotelDetailsFragment<HotelInformationHotelServicesPresentationModel> {

    public static HotelServicesFragment newInstance(Bundle args) {
        HotelServicesFragment fragment = new HotelServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        // Adds nothing to the base restore; any change to saved state belongs here.
        super.restorePresentationModel(savedInstanceState);
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // The cast matches the fragment's type argument; any other model object in the base field
        // would throw ClassCastException here.
        HotelInformationHotelServicesPresentationModel presentationModel =
                (HotelInformationHotelServicesPresentationModel) this.presentationModel;

        presentationModel.setAmenities(hotelDetailsModel.getAmenities());
    }

    @Override
    public HotelInformationHotelServicesPresentationModel createPresentationModel() {
        return new HotelInformationHotelServicesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_hotel_services_fragment;
    }
}
