/*
 * A profile data store for the corporate client, saved under the preferences name and key given to
 * the superclass. getPart picks the client out of a full profile data response.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIProfileDataResponse;

/**
 * Loads the client (with its configurations) of the corporate profile.
 */
public class TertiaryStore extends ProfileDataStore<CorporateClient> {

    public TertiaryStore(Context context, HrsRequestManager manager) {
        super(context, "corporate_client_preferences", "client", manager);
    }

    @Override
    public CorporateClient getPart(HRSCIProfileDataResponse response) {
        return response.getClient();
    }
}
