/*
 * Lists the hotel's data entries on the information page. The arguments choose show-all mode, and
 * the presentation model calls onShowAll back through the listener set here. Loaded details are
 * reduced to the texts of the "hotel_data" amenities. Show all opens the all-information screen
 * with the arguments this fragment saved.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;
import com.garnolor.android.hoteldetail.information.HotelInformationHotelDataPresentationModel;
import com.garnolor.android.hoteldetail.information.allinformation.AllInformationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel's data (the entries of its "hotel_data" section) on the information page; "show all"
 * opens the all-information page at the hotel's amenities.
 */
public class HotelInformationHotelDataFragment extends BaseHotelDetailsFragment<HotelInformationHotelDataPresentationModel>
        implements HotelInformationHotelDataPresentationModel.ShowAllListener {

    public static HotelInformationHotelDataFragment newInstance(Bundle args) {
        final HotelInformationHotelDataFragment fragment = new HotelInformationHotelDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // The listener and mode are set again on each restore, after the base class has restored
        // the model.
        presentationModel.setListener(this);
        // Missing the argument means false, which is the normal mode.
        presentationModel.setShowAllMode(getArguments().getBoolean("arg.show_all.mode", false));
    }

    @Override
    public HotelInformationHotelDataPresentationModel createPresentationModel() {
        return new HotelInformationHotelDataPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_hotel_data_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        final List<String> hotelData = new ArrayList<>();
        for (HotelAmenity amenity : hotelDetailsModel.getAmenities("hotel_data")) {
            // Entries without text are skipped, so the list holds only strings that can be shown.
            if (amenity.getText() != null) {
                hotelData.add(amenity.getText());
            }
        }
        presentationModel.setHotelData(hotelData);
    }

    @Override
    public void onShowAll() {
        // The true flag opens the all-information screen at the amenities, where the benefits card
        // passes false. The saved arguments carry the same hotel and stay.
        final Intent intent = AllInformationActivity.newIntent(getContext(), true, savedArguments);
        HotelUtils.launchActivity(getActivity(), intent);
    }
}
