/*
 * Handles the reply of a store request for a corporate client. On success the client is saved to
 * the client preferences, set on the profile manager, and the request is reported done; on error
 * only the failure is reported. Both outcomes report request 3.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateClient;

/**
 * Saves the client that the store loaded and hands it to the profile manager.
 */
public class TertiaryStoreCallback implements RequestHandler.Listener<CorporateClient> {
    public final CorporateProfileManager owner;

    public TertiaryStoreCallback(CorporateProfileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CorporateClient result) {
        // Saved under the key "CorporateClient" before the manager hears of the success.
        CorporateProfileManager.getClientPrefs(owner).save(result, CorporateClient.class.getSimpleName());
        CorporateProfileManager.setClient(owner, result);
        owner.onRequestSucceeded(3);
    }

    @Override
    public void onError(int errorCode) {
        owner.onRequestFailed(3, errorCode);
    }
}
