/*
 * Base for stores that each fetch one part of the corporate profile. A subclass supplies the
 * preferences name, the data type and getPart. This class builds the request from the main
 * customer key and the data type, and on a response hands getPart's result to notifyResult.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIProfileDataResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Loads one part of the corporate profile of the setup data's main customer key with a profile
 * data request, and hands it to its {@link RequestHandler.Listener}.
 */
public abstract class ProfileDataStore<O> extends PersistentRequestHandler<CorporateSetupData, O> {
    public final String dataType;

    public ProfileDataStore(Context context, String preferencesName, String dataType, HrsRequestManager manager) {
        super(new PreferencesHelper(context, preferencesName), manager);
        this.dataType = dataType;
    }

    /**
     * The part of the response this store loads.
     */
    public abstract O getPart(HRSCIProfileDataResponse response);

    @Override
    public HRSRequest buildRequest(CorporateSetupData extraInfo) {
        if (extraInfo == null || TextUtils.isEmpty(extraInfo.getMainCustomerKey())) {
            // TextUtils.isEmpty covers both a null and an empty key, so either one gives a null
            // request.
            return null;
        }
        return CorporateRequestFactory.createProfileDataRequest(extraInfo.getMainCustomerKey(), dataType);
    }

    @Override
    public void handleResponse(HRSResponse response) {
        // instanceof is false for null and for other response types; these are ignored and no
        // result is notified.
        if (response instanceof HRSCIProfileDataResponse) {
            notifyResult(getPart((HRSCIProfileDataResponse) response));
        }
    }
}
