/*
 * Decides which booking features are open, based on the corporate profile's session state. Most
 * checks return true only when no corporate session is active. Search and rate categories are also
 * allowed during an active session, when the corporate client's booking configuration enables
 * booking. The cost-center and settings checks add conditions on the profile's cost centers and
 * client configuration.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateClientConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

public class CorporateBookingRules implements BookingRules
{
    public CorporateProfileManager corporateSettings;
    
    public CorporateBookingRules(final CorporateProfileManager corporateSettings) {
        this.corporateSettings = corporateSettings;
    }
    
    @Override
    public boolean isBookingAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isFavouriteAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isHotelBookingAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isRateCategoryAllowed() {
        // Example: with an active session and booking enabled in the client configuration, the
        // first test is false and the second is true, so this returns true.
        return this.isCorporateDisabled() || this.isCorporateBookingEnabled();
    }
    
    @Override
    public boolean isSearchAllowed() {
        return this.isCorporateDisabled() || this.isCorporateBookingEnabled();
    }
    
    @Override
    public boolean isLoginAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isPaymentAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isPriceVisible() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isCostCenterRequired() {
        // Requires no active session plus a cost-center value that is neither null nor the EMPTY
        // constant; the EMPTY test compares by reference.
        return this.isCorporateDisabled() && this.corporateSettings.getCostCenters() != null && this.corporateSettings.getCostCenters() != CorporateCostCenters.EMPTY;
    }
    
    @Override
    public boolean isRoomBookingAllowed() {
        return this.isCorporateDisabled();
    }
    
    @Override
    public boolean isSettingsAvailable() {
        final CorporateClientConfiguration configuration = CorporateConfigHelper.getClientConfiguration(this.corporateSettings);
        return this.isCorporateDisabled() && configuration != null && configuration.isSettingsEnabled();
    }
    
    public final boolean isCorporateDisabled() {
        return !this.corporateSettings.getSessionManager().isActive();
    }
    
    public final boolean isCorporateBookingEnabled() {
        final CorporateClientBookingConfiguration configuration = CorporateConfigHelper.getBookingConfiguration(this.corporateSettings);
        // A missing booking configuration counts as booking disabled.
        return configuration != null && configuration.isBookingEnabled();
    }
}
