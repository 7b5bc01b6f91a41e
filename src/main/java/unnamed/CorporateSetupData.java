/*
 * A thin wrapper over the profile manager that keeps no copy, so isLoggedIn reflects the manager
 * at each call.
 */
package unnamed;

/**
 * The setup data of the logged-in corporate profile, read from the profile manager on demand.
 */
public class CorporateSetupData {
    public final CorporateProfileManager corporateProfileManager;

    public CorporateSetupData(CorporateProfileManager corporateProfileManager) {
        this.corporateProfileManager = corporateProfileManager;
    }

    public boolean isLoggedIn() {
        return corporateProfileManager.isLoggedIn();
    }
}
