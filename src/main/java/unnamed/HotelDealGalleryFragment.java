/*
 * Shows a deal's pictures and opens the hotel's media gallery on a tap. The model receives the
 * loaded details and reports taps through the GalleryListener this fragment implements; the
 * gallery is opened with the hotel key kept from the details.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.hoteldetail.deal.HotelDealPicturePresentationModel;
import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;

import java.util.List;

/**
 * The pictures at the top of a deal: the deal's picture and the hotel's; a tap opens the hotel's
 * gallery.
 */
public class HotelDealGalleryFragment extends BaseHotelDetailsFragment<HotelDealPicturePresentationModel>
        implements HotelDealPicturePresentationModel.GalleryListener {

    /**
     * Null until details have loaded; set again on every load.
     */
    public String hotelKey;

    public static HotelDealGalleryFragment newInstance(Bundle args) {
        final HotelDealGalleryFragment fragment = new HotelDealGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // The listener is attached after the base class restores the model, so the model in use
        // after recreation also reports taps here.
        presentationModel.setListener(this);
    }

    @Override
    public HotelDealPicturePresentationModel createPresentationModel() {
        return new HotelDealPicturePresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_deal_gallery_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        hotelKey = hotelDetailsModel.getHotelKey();
        presentationModel.setHotelDetails(hotelDetailsModel);
    }

    /**
     * The gallery loads the hotel's media itself, by the hotel's key.
     */
    @Override
    public void openGallery(List<HotelMedia> medias, String title) {
        // A tap before details have loaded does nothing; the medias and title passed in are not
        // used.
        if (hotelKey != null) {
            HotelUtils.launchActivity(getActivity(), new MediaGalleryActivity.Builder().setHotelKey(hotelKey).createIntent(getContext()));
        }
    }
}
