/*
 * Answers one question from the profile manager: whether login holds and a hotel search
 * configuration can also be found.
 */
package unnamed;

/**
 * The corporate settings that the search mask reads: a logged-in company with a hotel search
 * configuration has corporate hotels, which the result list can sort first.
 */
public class CorporateSettings {

    public final CorporateProfileManager profileManager;

    public CorporateSettings(CorporateProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    public boolean hasCorporateHotels() {
        // The login check comes first, so a logged-out manager never reaches the configuration
        // lookup.
        return profileManager.isLoggedIn() && CorporateConfigHelper.getHotelSearchConfiguration(profileManager) != null;
    }
}
