/*
 * Shows one offer's details from loaded hotel details. The offer id and the deal flag travel in
 * the fragment arguments, which the presentation model uses. The OK action finishes the host
 * activity.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.offer.offerdetails.HotelOfferOfferDetailsPresentationModel;

public class HotelOfferDetailsFragment extends BaseHotelDetailsFragment<HotelOfferOfferDetailsPresentationModel>
      implements HotelOfferOfferDetailsPresentationModel.OkListener {
    public PriceDisplay dataManager;

    public PriceFormatter tracker;

    @Override
    public HotelOfferOfferDetailsPresentationModel createPresentationModel() {
        // The deal flag defaults to false when the argument is absent.
        return new HotelOfferOfferDetailsPresentationModel(dataManager, tracker, getArguments().getBoolean("arg_is_deal", false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_offer_offer_details_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(final HotelDetailsModel result) {
        presentationModel.setListener(this);
        // Registers itself for onOk, then passes the offer id from the arguments and the hotel's
        // room rates to the model.
        presentationModel.setRoomRates(getArguments().getString("arg.offerId"), result.getRoomRates());
    }

    @Override
    public void onOk() {
        getActivity().finish();
    }

    public static HotelOfferDetailsFragment newInstance(final Bundle args, final String offerId, final boolean isDeal) {
        final HotelOfferDetailsFragment fragment = new HotelOfferDetailsFragment();
        // Builds a new Bundle from args before adding keys, so the caller's bundle is left
        // unchanged.
        final Bundle bundle = new Bundle(args);
        bundle.putString("arg.offerId", offerId);
        bundle.putBoolean("arg_is_deal", isDeal);
        fragment.setArguments(bundle);
        return fragment;
    }
}
