/*
 * Handles the outcome of the locations load. A result is saved, set on the manager and reported;
 * an error is reported with its code.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

/**
 * Saves the company locations that the store loaded and hands it to the profile manager.
 */
public class PrimaryStoreCallback implements RequestHandler.Listener<CorporateLocations> {
    public final CorporateProfileManager owner;

    public PrimaryStoreCallback(CorporateProfileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CorporateLocations result) {
        // Saved under the simple class name "CorporateLocations". Both outcomes pass the same
        // argument 1 to the manager.
        CorporateProfileManager.getLocationsPrefs(owner).save(result, CorporateLocations.class.getSimpleName());
        CorporateProfileManager.setLocations(owner, result);
        owner.onDataLoaded(1);
    }

    @Override
    public void onError(int errorCode) {
        owner.onDataLoadFailed(1, errorCode);
    }
}
