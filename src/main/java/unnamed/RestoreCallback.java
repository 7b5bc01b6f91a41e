/*
 * Success listener of a restore request, holding the manager, the bundle to mark and the setup
 * data that was sent. The steps run in a fixed order: persist both objects, update the manager,
 * mark the bundle, report, persist the other stores, then announce completion.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;

/**
 * Ends a restored corporate setup: the first part of the profile loaded for the restored setup
 * data confirms it, so the profile is logged in, the state is noted in the bundle it was restored
 * from, and the other parts are loaded. A failure logs the profile out again.
 */
public class RestoreCallback implements RequestHandler.Listener<CorporateLocations> {
    public final CorporateProfileManager owner;
    public final Bundle savedInstanceState;
    public final CorporateSetupData setupData;

    public RestoreCallback(CorporateProfileManager owner, Bundle savedInstanceState, CorporateSetupData setupData) {
        this.owner = owner;
        this.savedInstanceState = savedInstanceState;
        this.setupData = setupData;
    }

    @Override
    public void onResult(CorporateLocations locations) {
        // Each object is saved under its class's simple name as key, so a later read must use the
        // same key.
        CorporateProfileManager.getSetupDataPrefs(owner).save(setupData, CorporateSetupData.class.getSimpleName());
        CorporateProfileManager.getLocationsPrefs(owner).save(locations, CorporateLocations.class.getSimpleName());
        CorporateProfileManager.setLocations(owner, locations);
        CorporateProfileManager.setLoggedInFor(owner, true);
        savedInstanceState.putBoolean("ci.state.login", true);
        // onError passes the same 1 to onDataLoadFailed.
        owner.onDataLoaded(1);
        // All four calls pass null, and notifySetupFinished runs only after them.
        CorporateProfileManager.persistSecondaryStoreFor(owner, null);
        CorporateProfileManager.persistTertiaryStoreFor(owner, null);
        CorporateProfileManager.persistQuaternaryStoreFor(owner, null);
        CorporateProfileManager.persistQuinaryStoreFor(owner, null);
        owner.notifySetupFinished();
    }

    @Override
    public void onError(int errorCode) {
        // Logout runs before both failure notifications.
        owner.logout();
        owner.onDataLoadFailed(1, errorCode);
        owner.notifySetupFailed(errorCode);
    }
}
