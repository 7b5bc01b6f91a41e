/*
 * Shows the payment methods the hotel accepts on the information page. When the details load, the
 * hotel's accepted card codes are converted into payment method entries for the presentation
 * model. The arguments are stored as fragment arguments through newInstance, as in the sibling
 * fragments.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.payment.PaymentMethods;
import com.garnolor.android.hoteldetail.information.HotelInformationAcceptedPaymentInstrumentsPresentationModel;

/**
 * The credit cards and other ways of payment the hotel accepts, on the information page.
 */
public class HotelInformationPaymentInstrumentsFragment extends BaseHotelDetailsFragment<HotelInformationAcceptedPaymentInstrumentsPresentationModel> {

    public static HotelInformationPaymentInstrumentsFragment newInstance(Bundle args) {
        final HotelInformationPaymentInstrumentsFragment fragment = new HotelInformationPaymentInstrumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelInformationAcceptedPaymentInstrumentsPresentationModel createPresentationModel() {
        return new HotelInformationAcceptedPaymentInstrumentsPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_information_payment_instruments_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // The EC card label is a localized string passed in for that card entry; the card codes
        // come straight from the loaded details.
        presentationModel.setPaymentMethods(PaymentMethods.fromCardCodes(hotelDetailsModel.getAcceptedCreditCards(),
                getString(R.string.Payment_EC_Card)));
    }
}
