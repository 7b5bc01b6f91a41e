/*
 * Decides whether hotel search shows net prices. It requires a logged-in corporate data provider,
 * an existing hotel-search configuration, and a country that the injected matcher finds among the
 * configuration's country codes. The country starts as the locale's country code, read once in the
 * constructor, and can be replaced later through setCountry.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateClientHotelSearchConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class CorporateHotelSearchChecker
{
    public final CorporateProfileManager corporateDataProvider;
    public final CodeListMatcher countryListCheck;
    public String country;
    
    public CorporateHotelSearchChecker(final CorporateProfileManager corporateDataProvider, final LocaleProvider localeProvider, final CodeListMatcher countryListCheck) {
        Intrinsics.checkParameterIsNotNull(corporateDataProvider, "corporateDataProvider");
        Intrinsics.checkParameterIsNotNull(localeProvider, "localeProvider");
        Intrinsics.checkParameterIsNotNull(countryListCheck, "countryListCheck");
        this.corporateDataProvider = corporateDataProvider;
        this.countryListCheck = countryListCheck;
        // The locale is read only here, so a later locale change is not seen unless setCountry is
        // called.
        final String country = localeProvider.get().getCountry();
        Intrinsics.checkExpressionValueIsNotNull((Object)country, "localeProvider.get().country");
        this.country = country;
    }
    
    public final void setCountry(final String country) {
        Intrinsics.checkParameterIsNotNull(country, "<set-?>");
        this.country = country;
    }
    
    /**
     * Returns false when nobody is logged in, before any configuration lookup happens.
     */
    public final boolean showsNetPrices() {
        if (!this.corporateDataProvider.isLoggedIn()) {
            return false;
        }
        final CorporateClientHotelSearchConfiguration configuration = CorporateConfigHelper.getHotelSearchConfiguration(this.corporateDataProvider);
        // A missing configuration also means false; otherwise the matcher compares the configured
        // codes with the current country.
        return configuration != null && this.countryListCheck.matchesCodes(configuration.getCountryCodes(), this.country);
    }
}
