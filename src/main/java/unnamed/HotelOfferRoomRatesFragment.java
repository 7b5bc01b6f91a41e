/*
 * Lets the user pick a rate for one room of the stay. The arguments give the room index, the
 * preselected rate and whether the stay is a deal. Loaded details supply that room's rates and the
 * number of nights. Choosing a rate finishes the screen with RESULT_OK and an intent holding the
 * room index and the rate. Details open a separate offer screen, and close finishes without
 * setting a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.hoteldetail.offer.offerdetails.HotelOfferOfferDetailsActivity;
import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesPresentationModel;

/**
 * The rates of one room of the stay, to choose one; the choice goes back to the offer page as the
 * screen's result.
 */
public class HotelOfferRoomRatesFragment extends BaseHotelDetailsFragment<HotelOfferRoomRatesPresentationModel>
        implements HotelOfferRoomRatesPresentationModel.RoomRatesListener {

    /**
     * Both keys are used twice: as input arguments and as extras of the result intent.
     */
    public static final String EXTRA_SELECTED_ROOM_INDEX = "selected_room_rate_index";
    public static final String EXTRA_SELECTED_RATE = "selected_rate_for_room";

    public PriceDisplay priceDisplay;
    public PriceFormatter priceFormatter;

    public static HotelOfferRoomRatesFragment newInstance(Bundle args) {
        final HotelOfferRoomRatesFragment fragment = new HotelOfferRoomRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelOfferRoomRatesPresentationModel createPresentationModel() {
        // priceDisplay and priceFormatter must be set before the base class creates the model,
        // because the model keeps them from here.
        final HotelOfferRoomRatesPresentationModel model = new HotelOfferRoomRatesPresentationModel(priceDisplay, priceFormatter,
                getArguments().getBoolean("extra_is_deal", false));
        // Without the argument, the first rate is preselected.
        model.setSelected(getArguments().getInt(EXTRA_SELECTED_RATE, 0));
        return model;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        presentationModel.setListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_room_rates_fragment;
    }

    /**
     * Shows the rates of the room the offer page asked for; a room the answer lacks shows none.
     */
    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        final RoomsRatesModel roomsRates = hotelDetailsModel.getRoomsRates();
        final int room = getArguments().getInt(EXTRA_SELECTED_ROOM_INDEX, 0);
        // An index outside the loaded room list leaves the model without rates, and it does the
        // same when rates are missing.
        if (roomsRates != null && room >= 0 && room < roomsRates.getRoomRates().size()) {
            presentationModel.setRoomRates(roomsRates.getRoomRates().get(room), hotelDetailsModel.getNights());
        }
    }

    @Override
    public void onRoomSelected(int which) {
        final Intent result = new Intent();
        // The room index is echoed back so the offer page knows which room the chosen rate belongs
        // to.
        result.putExtra(EXTRA_SELECTED_ROOM_INDEX, getArguments().getInt(EXTRA_SELECTED_ROOM_INDEX, 0));
        result.putExtra(EXTRA_SELECTED_RATE, which);
        // The result must be set before finishing so that it reaches the calling screen.
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override
    public void onDetailsOpen(String code) {
        // The full arguments are passed on, so the details screen sees the same stay and deal
        // flag.
        startActivity(HotelOfferOfferDetailsActivity.createIntent(getContext(), getArguments(), code,
                getArguments().getBoolean("extra_is_deal", false)));
    }

    @Override
    public void onClose() {
        // Closes without setting a result, so the caller gets RESULT_CANCELED unless one was set
        // earlier.
        getActivity().finish();
    }
}
