/*
 * Every toggle except isLoginRequired is gated by isCorporateBooking, which is worked out afresh
 * from the provider on each call, so a login or logout changes the answers at once. Cost centers
 * and custom attributes also need non-empty data from the provider.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

/**
 * Which parts of the booking mask a booking shows. A company booking (a corporate login whose
 * booking configuration is enabled, outside the deals) has the company's payment options, cost
 * centers and custom booking attributes, and its orderer works with the company's profiles.
 */
public class BookingFeatureToggles implements CorporateConfig {
    public final CorporateProfileManager corporateDataProvider;
    public final boolean dealsMode;

    public BookingFeatureToggles(CorporateProfileManager corporateDataProvider, boolean dealsMode) {
        this.corporateDataProvider = corporateDataProvider;
        this.dealsMode = dealsMode;
    }

    public boolean isCorporateBooking() {
        // Deals mode overrides any login: in deals every company feature is off.
        if (dealsMode || !corporateDataProvider.isLoggedIn()) {
            return false;
        }
        CorporateClientBookingConfiguration configuration = CorporateConfigHelper.getBookingConfiguration(corporateDataProvider);
        // A missing configuration counts as disabled.
        return configuration != null && configuration.isEnabled();
    }

    /** True when the orderer prefers the company's booking profiles. */
    public boolean getOrdererSettings() {
        return isCorporateBooking();
    }

    public boolean isCiPaymentEnabled() {
        return isCorporateBooking();
    }

    public boolean isCostCenterEnabled() {
        CorporateCostCenters costCenters = corporateDataProvider.getCostCenters();
        // Example: logged in, configuration enabled, cost centers with no children gives false.
        return isCorporateBooking() && costCenters != null && costCenters.getChildren() != null
                && !costCenters.getChildren().isEmpty();
    }

    public boolean isCustomAttributesEnabled() {
        CorporateBookingAttributes attributes = corporateDataProvider.getBookingAttributes();
        return isCorporateBooking() && attributes != null && attributes.getAttributes() != null
                && !attributes.getAttributes().isEmpty();
    }

    @Override
    public boolean isLoginRequired() {
        // Passed through unchanged, and gated neither by deals mode nor by login.
        return corporateDataProvider.isLoginRequired();
    }
}
