/*
 * Reads ANDROID_ID through the context held by the CorporateProfileManager, so it works only once
 * that manager has a context.
 */
package unnamed;

import android.provider.Settings;

/**
 * Gives the id of this device, under which the smart hotel venue ids are looked up and cached.
 */
public class SideMenuPartEleven {
    public final CorporateProfileManager corporateProfileManager;

    public SideMenuPartEleven(CorporateProfileManager corporateProfileManager) {
        this.corporateProfileManager = corporateProfileManager;
    }

    /**
     * The device's Android id; null when there is no context to read it from.
     */
    public String getDeviceId() {
        if (corporateProfileManager.context == null) {
            return null;
        }
        // ANDROID_ID is read anew on each call; nothing here caches it.
        return Settings.Secure.getString(corporateProfileManager.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
