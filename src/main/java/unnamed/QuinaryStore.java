/*
 * A ProfileDataStore for one part of the profile: the constructor passes its preferences name and
 * part key, and getPart picks the booking attributes out of a full profile response.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIProfileDataResponse;

/**
 * Loads the custom booking attributes of the corporate profile.
 */
public class QuinaryStore extends ProfileDataStore<CorporateBookingAttributes> {

    public QuinaryStore(Context context, HrsRequestManager manager) {
        super(context, "corporate_custom_booking_attr_preferences", "bookingAttributes", manager);
    }

    @Override
    public CorporateBookingAttributes getPart(HRSCIProfileDataResponse response) {
        return response.getBookingAttributes();
    }
}
