/*
 * buildOfferViews splits the result's hotels with isWithinLimit, which checks the price with or
 * without breakfast, as the model says, against the customer's limit amount.
 */
package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;

/**
 * Orders the hotels of a result for the list. With a price limit of the company profile, the
 * hotels within it come first, each group in its order, and the model's divider index is set
 * to their count; without one the list stays as it is.
 */
public class OfferViewBuilder {

    public ArrayList<SearchResultHotelModel> buildOfferViews(HotelAvailModel model) {
        ArrayList<SearchResultHotelModel> hotels = model.getOfferViews();
        // A null list or a limit of 0 or less returns the list unchanged and leaves the divider
        // index as it is.
        if (hotels == null || model.getPriceLimitCustomerAmount() <= 0) {
            return hotels;
        }
        ArrayList<SearchResultHotelModel> within = new ArrayList<>();
        ArrayList<SearchResultHotelModel> over = new ArrayList<>();
        for (SearchResultHotelModel hotel : hotels) {
            if (isWithinLimit(hotel, model)) {
                within.add(hotel);
            } else {
                over.add(hotel);
            }
        }
        // With limit 100 and prices 80, 120, 90, the result is 80, 90, 120 with divider index 2;
        // the model's own list keeps its order.
        model.setPriceLimitDividerIndex(within.size());
        within.addAll(over);
        return within;
    }

    public final boolean isWithinLimit(SearchResultHotelModel hotel, HotelAvailModel model) {
        double amount;
        if (model.isPriceLimitIncludingBreakfast()) {
            amount = hotel.getPriceWithBreakfast();
        } else {
            Price price = hotel.getPrice();
            // A missing price becomes -1, which the check below counts as over the limit.
            amount = price != null ? price.getGrossValue() : -1;
        }
        // The limit is inclusive: a price of exactly 100 stays within a limit of 100.
        return amount >= 0 && amount <= model.getPriceLimitCustomerAmount();
    }
}
