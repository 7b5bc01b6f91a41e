/*
 * Shows a hotel's ratings through a presentation model and gives that model its text and click
 * handling. When hotel details load, the fragment stores them, fills three localized rating labels
 * and registers itself as both subtitle provider and click listener before passing the ratings in.
 * The model then calls back for each subtitle, and a ratings click opens a separate ratings screen
 * using the stored details.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.offer.HotelOfferRatingsPresentationModel;
import com.garnolor.android.hoteldetail.ratings.RatingsActivity;

public class HotelOfferRatingsFragment extends BaseHotelDetailsFragment<HotelOfferRatingsPresentationModel> implements HotelOfferRatingsPresentationModel.RatingsSubtitleProvider, HotelOfferRatingsPresentationModel.RatingsClickListener {
    /**
     * Labels run from lowest to highest: index 0 Good, 1 Very good, 2 Excellent. The same array is
     * refilled and handed to the model on each load.
     */
    public final String[] ratingLabels = new String[3];
    /**
     * Set by onHotelDetailsLoaded and read by onRatingsClicked, so a click must come after details
     * have loaded.
     */
    public HotelDetailsModel hotelDetails;

    public static HotelOfferRatingsFragment newInstance(Bundle bundle) {
        HotelOfferRatingsFragment fragment = new HotelOfferRatingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getRatingsSubtitle(RatingsTitleModel title) {
        // Builds "<date>, <description>, <group title> <rating label>". The date format depends on
        // whether the device uses the default language.
        boolean isDefaultLanguage = HotelUtils.isDefaultLanguage(getContext());
        StringBuilder sb = new StringBuilder();
        sb.append(HotelUtils.formatDateLocalized(isDefaultLanguage, title.getDate()));
        sb.append(", ");
        // A null description adds nothing, so no doubled comma appears; a non-null one carries its
        // own trailing separator.
        sb.append(title.getDescription() == null ? "" : title.getDescription() + ", ");
        sb.append(getString(R.string.Hotel_Detail_Rating_Group_Title));
        sb.append(" ");
        sb.append(HotelUtils.getRatingLabel(getContext(), title.getRating()));
        return sb.toString();
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
    }

    @Override
    public void onRatingsClicked() {
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 8, "Ratings"));
        Intent intent = new Intent(getActivity(), RatingsActivity.class);
        // The ratings screen gets the hotel key and the ratings object under these two extra
        // names, and must read them back with the same keys.
        intent.putExtra("extraHotelKey", this.hotelDetails.getHotelKey());
        BundleUtils.putObjectExtra(intent, this.hotelDetails.getRatings(), "extraRatings");
        startActivity(intent);
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetails) {
        this.hotelDetails = hotelDetails;
        // Labels, callbacks and layout flags all reach the model before setRatings, so they are
        // already in place when the ratings arrive.
        this.ratingLabels[2] = getString(R.string.Hotel_Detail_Rating_Excellent);
        this.ratingLabels[1] = getString(R.string.Hotel_Detail_Rating_VeryGood);
        this.ratingLabels[0] = getString(R.string.Hotel_Detail_Rating_Good);
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setRatingLabels(this.ratingLabels);
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setSubtitleProvider(this);
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setRatingsClickListener(this);
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setLandscape(HotelUtils.isLandscape(getContext()));
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setTabletLayout(HotelUtils.isNotPhone(getContext()));
        ((HotelOfferRatingsPresentationModel) this.presentationModel).setRatings(hotelDetails.getRatings(), hotelDetails.getHotelName(), hotelDetails.getRatingCategories(), hotelDetails.getRatingsCount());
    }

    @Override
    public HotelOfferRatingsPresentationModel createPresentationModel() {
        return new HotelOfferRatingsPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_offer_ratings_fragment;
    }
}
