/*
 * Hotel detail fragment that shows check-in, check-out and reception times. It serves as the
 * presentation model's time formatter, delegating to ServiceTimesFormatter with its own context.
 * It attaches itself to the model both when creating one and after restoring state. When hotel
 * details load, it copies the check times and the reception and service opening data into the
 * model, which formats them through this fragment.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.HotelInformationServiceTimesPresentationModel;

public class InformationServiceTimesFragment extends BaseHotelDetailsFragment<HotelInformationServiceTimesPresentationModel>
        implements HotelInformationServiceTimesPresentationModel.TimeFormatter {

    public static InformationServiceTimesFragment newInstance(Bundle arguments) {
        InformationServiceTimesFragment fragment = new InformationServiceTimesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String formatReceptionTimes(String openFrom, String openUntil, String openAfterAppointment, String emergencyServiceMessage) {
        // Relies on getContext, which returns null while the fragment is not attached.
        return ServiceTimesFormatter.formatReceptionTimes("", "", getContext(), openFrom, openUntil, openAfterAppointment, emergencyServiceMessage);
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // Setting the formatter again after the super call makes sure the model in use, restored
        // or new, formats through this fragment.
        presentationModel.setFormatter(this);
    }

    @Override
    public String formatCheckTime(String checkTimeMessage) {
        return ServiceTimesFormatter.formatCheckTime(checkTimeMessage, getContext());
    }

    @Override
    public HotelInformationServiceTimesPresentationModel createPresentationModel() {
        HotelInformationServiceTimesPresentationModel presentationModel = new HotelInformationServiceTimesPresentationModel();
        presentationModel.setFormatter(this);
        return presentationModel;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetails) {
        presentationModel.setCheckinEarliestTime(hotelDetails.getCheckInTime());
        presentationModel.setCheckoutLatest(hotelDetails.getCheckOutTime());
        // Each group is passed as open-from, open-until, after-appointment and emergency message,
        // the same order that formatReceptionTimes takes.
        presentationModel.setReceptionTimesText(hotelDetails.getReceptionOpenFrom(), hotelDetails.getReceptionOpenUntil(),
                hotelDetails.getReceptionAfterAppointment(), hotelDetails.getReceptionEmergencyMessage());
        presentationModel.setReceptionTimesWeekendText(hotelDetails.getServiceOpenFrom(), hotelDetails.getServiceOpenUntil(),
                hotelDetails.getServiceAfterAppointment(), hotelDetails.getServiceEmergencyMessage());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_service_times_fragment;
    }
}
