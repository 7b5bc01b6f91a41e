package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

/**
 * The price calculator under the name the screens hold it by; it also picks the breakfast price
 * of an offer.
 */
public class PriceDisplay extends PriceCalculator {

    public PriceDisplay(CorporateHotelSearchChecker netDisplay) {
        super(netDisplay);
    }

    /**
     * The price of the breakfast that the room's offer adds, net or gross as prices are shown, or
     * null when there is none.
     */
    public Price choosePrice(HRSPrice roomOfferPrice, HRSPrice breakfastPrice) {
        return priceDifference(roomOfferPrice, breakfastPrice);
    }
}
