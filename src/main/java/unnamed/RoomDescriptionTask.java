/*
 * Request typed to return a list of room descriptions; it keeps the offer-details dialog it was
 * created for in a final field.
 */
package unnamed;

import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;

import java.util.ArrayList;

public class RoomDescriptionTask extends BaseRequest<ArrayList<HRSHotelRoomDescription>> {

	public final OfferDetailsDialog dialog;

	public RoomDescriptionTask(final OfferDetailsDialog dialog) {
		super();
		this.dialog = dialog;
	}
}
