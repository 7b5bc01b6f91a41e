/*
 * A profile data store for the company locations: it fixes the preferences name and the data type
 * sent in the request, and takes the locations out of the profile data response.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIProfileDataResponse;

/**
 * Loads the company locations of the corporate profile.
 */
public class PrimaryStore extends ProfileDataStore<CorporateLocations> {

    public PrimaryStore(Context context, HrsRequestManager manager) {
        super(context, "corporate_location_preferences", "locations", manager);
    }

    @Override
    public CorporateLocations getPart(HRSCIProfileDataResponse response) {
        return response.getLocations();
    }
}
