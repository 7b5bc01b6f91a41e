/*
 * Takes the cost center part out of the profile data response that the shared store handles, and
 * turns the outcome into Callback calls. A tree goes to onCostCentersLoaded; a missing tree or a
 * failed request goes to onLoadError. The preference file name and key are passed to the store for
 * this part.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIProfileDataResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Loads the cost center tree of the corporate client.
 */
public class CostCentersLoader extends ProfileDataStore<CorporateCostCenters> {

    /**
     * Gets the loaded tree, or the error code; 300 means the client has no cost centers.
     */
    public interface Callback {
        void onCostCentersLoaded(CorporateCostCenters costCenters);

        void onLoadError(int errorCode);
    }

    public CostCentersLoader(Context context, HrsRequestManager manager) {
        super(context, "corporate_costcenters_preferences", "costCenters", manager);
    }

    @Override
    public CorporateCostCenters getPart(HRSCIProfileDataResponse response) {
        return response.getCostCenters();
    }

    /**
     * A response without a tree counts as error 300, no cost centers.
     */
    @Override
    public void handleResponse(HRSResponse response) {
        // Nothing is reported unless the registered listener is a Callback; a response of any
        // other type is dropped without an error call.
        if (!(listener instanceof Callback) || !(response instanceof HRSCIProfileDataResponse)) {
            return;
        }
        CorporateCostCenters costCenters = getPart((HRSCIProfileDataResponse) response);
        if (costCenters != null) {
            ((Callback) listener).onCostCentersLoaded(costCenters);
        } else {
            ((Callback) listener).onLoadError(300);
        }
    }

    @Override
    public void handleError(int errorCode) {
        // The code is passed on unchanged, so a request error of 300 reaches the listener the same
        // way as a response without a tree.
        if (listener instanceof Callback) {
            ((Callback) listener).onLoadError(errorCode);
        }
    }
}
