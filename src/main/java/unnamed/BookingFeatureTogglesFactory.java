/*
 * Holds one CorporateProfileManager and hands it to every toggles object it makes; only the deals
 * flag differs between calls.
 */
package unnamed;

/**
 * Makes the feature toggles of a booking mask, for the deals or for a search.
 */
public class BookingFeatureTogglesFactory {
    public final CorporateProfileManager corporateDataProvider;

    public BookingFeatureTogglesFactory(CorporateProfileManager corporateDataProvider) {
        this.corporateDataProvider = corporateDataProvider;
    }

    public BookingFeatureToggles create(boolean dealsMode) {
        return new BookingFeatureToggles(corporateDataProvider, dealsMode);
    }
}
