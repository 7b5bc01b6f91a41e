/*
 * Carries the rate list type as its superclass's type argument and keeps the offer details dialog
 * it was made for in a final field.
 */
package unnamed;

import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;

import java.util.ArrayList;

/**
 * The type of the rate list that the offer details dialog saves as JSON, for reading it back.
 */
public class RateListTypeToken extends BaseRequest<ArrayList<HRSHotelRate>> {

    public final OfferDetailsDialog dialog;

    public RateListTypeToken(final OfferDetailsDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
