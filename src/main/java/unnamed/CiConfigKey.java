/*
 * Answers true only when the account has a non-empty CI main key and that key is not already the
 * main customer id of a logged-in corporate setup; the Unit input carries nothing.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateSetupData;

import kotlin.Unit;

/**
 * Tells after a login whether the account asks for a corporate configuration that is not set up
 * yet: the profile names a CI main customer key other than the configured one.
 */
public class CiConfigKey implements Converter<Unit, Boolean> {

    public final MyHrsAccountManager accountManager;
    public final CorporateProfileManager corporateProfileManager;

    public CiConfigKey(MyHrsAccountManager accountManager, CorporateProfileManager corporateProfileManager) {
        this.accountManager = accountManager;
        this.corporateProfileManager = corporateProfileManager;
    }

    @Override
    public Boolean convert(Unit unit) {
        String ciMainKey = accountManager.getCiMainKey();
        if (ciMainKey == null || ciMainKey.length() == 0) {
            return false;
        }
        CorporateSetupData setupData = corporateProfileManager.getSetupData();
        // For example, key K with a logged-in setup whose id is K gives false; an id L, no setup
        // data, or no login gives true.
        return !(corporateProfileManager.isLoggedIn() && setupData != null
                && ciMainKey.equals(setupData.getMainCustomerId()));
    }
}
