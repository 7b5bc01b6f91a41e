/*
 * Picks the key from three sources in a fixed order. A candidate is taken only when
 * CommonUtils.isEmptyText says it isn't empty; otherwise the next source is tried, ending with the
 * default key.
 */
package unnamed;

import android.content.Context;

/**
 * Chooses the customer key the SOAP requests carry: the corporate customer's key while a corporate
 * profile is logged in, else the key of a partner installation, else the app's default key.
 */
public class CustomerKeyHelper {
    public final PartnerInstallManager partnerInstallManager;
    public final AppPreferences appPreferences;
    public final CorporateProfileManager corporateProfileManager;
    public final CorporateSetupData corporateSetupData;
    public final Context context;

    public CustomerKeyHelper(PartnerInstallManager partnerInstallManager, AppPreferences appPreferences,
                             CorporateProfileManager corporateProfileManager, CorporateSetupData corporateSetupData,
                             Context context) {
        this.partnerInstallManager = partnerInstallManager;
        this.appPreferences = appPreferences;
        this.corporateProfileManager = corporateProfileManager;
        this.corporateSetupData = corporateSetupData;
        this.context = context;
    }

    /**
     * With ignorePartnerKey the partner installation's key is passed over.
     */
    public String getCustomerKey(boolean ignorePartnerKey) {
        com.garnolor.android.common.corporate.dao.CorporateSetupData setupData = corporateProfileManager.getSetupData();
        // Needs both a login and setup data; a logged-in profile whose setup has an empty key
        // falls through to the partner key.
        if (corporateProfileManager.isLoggedIn() && setupData != null) {
            String corporateKey = setupData.getCustomerKey();
            if (!CommonUtils.isEmptyText(corporateKey)) {
                return corporateKey;
            }
        }
        // Example: with no corporate key and ignorePartnerKey true, the result is the default key
        // even when a partner key is stored.
        if (!ignorePartnerKey) {
            String partnerKey = partnerInstallManager.get();
            if (!CommonUtils.isEmptyText(partnerKey)) {
                return partnerKey;
            }
        }
        return AppFlags.DEFAULT_CUSTOMER_KEY;
    }
}
