/*
 * Shows a hotel page's title. newInstance puts the seal flag into the arguments, and
 * restorePresentationModel wires the model to this fragment and reads that flag.
 * onHotelDetailsLoaded copies name, stars and quality into the model. The model calls back
 * onTopQualityClicked, which only shows a toast, and onExitTransition is called from outside when
 * the page is left.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.HotelInformationTitlePresentationModel;

/**
 * The title of a hotel detail page: the hotel's name, its stars and, where the page shows it, its
 * top quality seal. Name and stars are the shared elements of the transition back to the list.
 */
public class Payload extends BaseHotelDetailsFragment<HotelInformationTitlePresentationModel>
        implements HotelInformationTitlePresentationModel.TopQualityListener {

    public static final String ARG_TOP_QUALITY_SEAL_ENABLED = "arg.top_quality_seal_enabled";

    /**
     * The arguments are copied, so the pages that share them keep theirs.
     */
    public static Payload newInstance(Bundle args, boolean topQualitySealEnabled) {
        final Bundle arguments = new Bundle(args);
        // The flag goes into the copy only, replacing any key of the same name that args held.
        arguments.putBoolean(ARG_TOP_QUALITY_SEAL_ENABLED, topQualitySealEnabled);
        final Payload fragment = new Payload();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public HotelInformationTitlePresentationModel createPresentationModel() {
        return new HotelInformationTitlePresentationModel();
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // The listener is set after the superclass restore, so it reaches the model that the
        // restore leaves in presentationModel.
        presentationModel.setListener(this);
        // The false default covers arguments without the flag, since only newInstance sets it.
        presentationModel.setEnableTopQualitySeal(getArguments().getBoolean(ARG_TOP_QUALITY_SEAL_ENABLED, false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_title_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        presentationModel.setHotelName(hotelDetailsModel.getHotelName());
        presentationModel.setHotelStars(hotelDetailsModel.getStars());
        presentationModel.setTopQualityVisible(hotelDetailsModel.isTopQuality());
    }

    @Override
    public void onTopQualityClicked() {
        Toast.makeText(getContext(), R.string.Filter_FilterTopQualityHotels, Toast.LENGTH_SHORT).show();
    }

    /**
     * Names the hotel's name and stars for the transition back to the list when they are fully
     * shown and the way back does not lead to the map; returns whether one was named.
     */
    public boolean onExitTransition(boolean dontGoToMap) {
        // Without arguments there is no hotel key, so nothing is named.
        if (getArguments() == null) {
            return false;
        }
        final String hotelKey = getArguments().getString("hotel_key");
        boolean named = ViewUtils.setTransitionNameIfVisible(getView(), R.id.hotel_stars,
                getString(R.string.transition_name_hotel_stars, hotelKey), !dontGoToMap);
        // The non-short-circuit |= names the hotel name even when the stars were already named,
        // and the result is true if either was. Example: hidden stars and a shown name give true.
        named |= ViewUtils.setTransitionNameIfVisible(getView(), R.id.hotel_name,
                getString(R.string.transition_name_hotel_name, hotelKey), !dontGoToMap);
        return named;
    }
}
