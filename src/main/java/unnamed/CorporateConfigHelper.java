/*
 * Static lookups that choose one client configuration from the profile manager's client, then read
 * its booking or hotel search part. getClientConfiguration does the choosing, and the other
 * getters call it first. A change to the choice rule therefore changes the booking and hotel
 * search rules every caller sees.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateClientConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateClientHotelSearchConfiguration;

import java.util.List;

/**
 * Finds the client configuration in force for the logged-in corporate profile (the one named by
 * the client's primary client configuration id, else the first), and its booking and hotel search
 * rules. Each getter gives null when there is no client or no such configuration.
 */
public class CorporateConfigHelper {

    public static CorporateClientConfiguration getClientConfiguration(CorporateProfileManager profileManager) {
        CorporateClient client = profileManager != null ? profileManager.getClient() : null;
        // A null manager, a null client and a null or empty configuration list all end here, so
        // the get(0) below never meets an empty list.
        if (client == null || client.getConfigurations() == null || client.getConfigurations().isEmpty()) {
            return null;
        }
        List<CorporateClientConfiguration> configurations = client.getConfigurations();
        for (CorporateClientConfiguration configuration : configurations) {
            // The id is null-checked before equals. A primary id that is null never matches,
            // because equals with a null argument is false, so the loop then falls through to the
            // first entry.
            if (configuration.getId() != null && configuration.getId().equals(client.getPrimaryClientConfigurationId())) {
                return configuration;
            }
        }
        // Example: configurations with ids A and B and a primary id of C give back A.
        return configurations.get(0);
    }

    public static CorporateClientBookingConfiguration getBookingConfiguration(CorporateProfileManager profileManager) {
        CorporateClientConfiguration configuration = getClientConfiguration(profileManager);
        return configuration != null ? configuration.getBookingConfiguration() : null;
    }

    public static CorporateClientBookingConfiguration getClientBookingConfiguration(CorporateProfileManager profileManager) {
        // Delegates unchanged, so both names always return the same object for the same manager.
        return getBookingConfiguration(profileManager);
    }

    public static CorporateClientHotelSearchConfiguration getHotelSearchConfiguration(CorporateProfileManager profileManager) {
        CorporateClientConfiguration configuration = getClientConfiguration(profileManager);
        return configuration != null ? configuration.getHotelSearchConfiguration() : null;
    }
}
