/*
 * Fills a deal's description screen from loaded hotel details: the hotel header fields come from
 * the details, and the prices, texts, countdown and period come from its deal. The presentation
 * model is made with a price formatter and filled in onHotelDetailsLoaded.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.hoteldetail.deal.HotelDealDescriptionPresentationModel;

/**
 * The deal's description: its prices, text, period and the time left to book it.
 */
public class HotelDealDescriptionFragment extends BaseHotelDetailsFragment<HotelDealDescriptionPresentationModel> {

    public static HotelDealDescriptionFragment newInstance(Bundle args) {
        final HotelDealDescriptionFragment fragment = new HotelDealDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HotelDealDescriptionPresentationModel createPresentationModel() {
        final HotelDealDescriptionPresentationModel model = new HotelDealDescriptionPresentationModel();
        // The formatter is set when the model is made, before any price reaches it in
        // onHotelDetailsLoaded.
        model.setPriceFormatter(new PriceFormatter());
        return model;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_deal_description_fragment;
    }

    @Override
    public void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel) {
        final Deal deal = hotelDetailsModel.getDeal();
        presentationModel.setHotelName(hotelDetailsModel.getHotelName());
        presentationModel.setHotelStars(hotelDetailsModel.getStars());
        presentationModel.setDealLocation(hotelDetailsModel.getCity());
        // Without a deal, only the name, stars and city are set; the deal fields keep whatever the
        // model held before.
        if (deal == null) {
            return;
        }
        presentationModel.setPriceNormal(deal.getPriceNormal(), deal.getCurrency());
        presentationModel.setPriceDiscounted(deal.getPriceDeal(), deal.getCurrency());
        presentationModel.setDescriptionTitle(deal.getDescriptionHeadline());
        presentationModel.setDescriptionText(deal.getDescriptionText());
        // The countdown runs to the deal's end, while the interval below comes from its period
        // begin and end, a separate pair of dates.
        presentationModel.setDealTimerTarget(deal.getEnd());
        presentationModel.updateDealInterval(deal.getPeriodBegin(), deal.getPeriodEnd());
    }
}
