/*
 * Shows the hotel's free services card on the offer page. The presentation model reports the
 * show-all action back through the listener set on restore. Loaded details set both the services
 * and whether they are only preliminary. Show all opens the all-information screen in its
 * non-amenities mode, with the arguments this fragment saved.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.information.allinformation.AllInformationActivity;
import com.garnolor.android.hoteldetail.offer.HotelOfferBenefitsPresentationModel;

/**
 * The hotel's free services on the offer page; "show all" opens the all-information page.
 */
public class HotelOfferBenefitsFragment extends BaseHotelDetailsFragment<HotelOfferBenefitsPresentationModel>
        implements HotelOfferBenefitsPresentationModel.ShowAllInfoListener {

    public static HotelOfferBenefitsFragment newInstance(Bundle args) {
        final HotelOfferBenefitsFragment fragment = new HotelOfferBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // Set on every restore, so a recreated model still reaches onShowAllInfo.
        presentationModel.setListener(this);
    }

    @Override
    public HotelOfferBenefitsPresentationModel createPresentationModel() {
        return new HotelOfferBenefitsPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_offer_benefits_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        // Details known before the load (source 1) show the card with its loading indicator.
        presentationModel.setPreliminary(hotelDetailsModel.getSource() == 1);
        presentationModel.setFreeServices(hotelDetailsModel.getFreeServices());
    }

    @Override
    public void onShowAllInfo() {
        // False opens the all-information screen without jumping to the amenities, unlike the
        // hotel data card, which passes true.
        final Intent intent = AllInformationActivity.newIntent(getContext(), false, savedArguments);
        HotelUtils.launchActivity(getActivity(), intent);
    }
}
