/*
 * Answers availability checks from three inputs: the remote config flags, the language check and
 * the corporate login state. Hotel cards depend only on the login state, while the loyalty
 * programs need all three.
 */
package unnamed;

/**
 * Which loyalty features a booking offers. The app's own loyalty programs (Miles & More,
 * BahnBonus, Boomerang) are on when the remote configuration turns one of them on; they and the
 * hotel chains' cards are for private bookings, not for a company login, and the app's programs
 * are not offered in Chinese.
 */
public class LoyaltyManagerWrapper {
    public final CorporateProfileManager corporateProfileManager;
    public final LanguageChecker languageChecker;

    public LoyaltyManagerWrapper(CorporateProfileManager corporateProfileManager, LanguageChecker languageChecker) {
        this.corporateProfileManager = corporateProfileManager;
        this.languageChecker = languageChecker;
    }

    /**
     * Reads the values that the last fetch activated: tracking asks on the main thread, where
     * RemoteConfigHelper.getBoolean must not fetch.
     */
    public boolean isLoyaltyEnabled() {
        FirebaseRemoteConfig config = RemoteConfigHelper.remoteConfig;
        // While no remote config instance exists, every flag counts as off, so loyalty stays
        // unavailable until one is set.
        return config != null && (config.getBoolean("loyalty_miles_and_more_enabled")
                || config.getBoolean("loyalty_bahn_bonus_enabled")
                || config.getBoolean("loyalty_boomerang_eurowings_enabled"));
    }

    public boolean isLoyaltyAvailable() {
        // Because of short-circuit evaluation, the language and login checks are skipped when no
        // program flag is on.
        return isLoyaltyEnabled() && !languageChecker.isChinese() && !corporateProfileManager.isLoggedIn();
    }

    public boolean isHotelCardAvailable() {
        return !corporateProfileManager.isLoggedIn();
    }

    public boolean isAvailable() {
        // Returns the same answer as isHotelCardAvailable.
        return isHotelCardAvailable();
    }
}
