/*
 * Works out a customer group from the device checker and a locale. Both getCustomerGroup variants
 * only choose the locale and pass it to groupFor, which makes every decision.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The customer group of a partner device: partner devices are the affected models that the device
 * model checker knows, and their group follows the sales country (the XEO sales code, else the
 * country of the locale). Other devices have no group ("").
 */
public class PartnerDeviceInfo implements GroupProvider {
    public static final String GROUP_PREFIX = "partner_";

    public final LocaleProvider localeProvider;
    public final DeviceModelChecker deviceModelChecker;

    public PartnerDeviceInfo(LocaleProvider localeProvider, DeviceModelChecker deviceModelChecker) {
        this.localeProvider = localeProvider;
        this.deviceModelChecker = deviceModelChecker;
    }

    @Override
    public String getCustomerGroup() {
        return groupFor(localeProvider.getLocale());
    }

    /**
     * The group for the locale that the partner package's resources are set up for.
     */
    @Override
    public String getCustomerGroup(Resources partnerResources) {
        return groupFor(partnerResources.getConfiguration().locale);
    }

    /**
     * The model check comes first, so an unaffected device never reaches the sales code, and an
     * XEO sales code gives "partner_pl" whatever the locale. Example: affected, no XEO,
     * Locale("de","DE") gives "partner_de". A null locale or one without a country gives "".
     */
    public String groupFor(Locale locale) {
        if (!deviceModelChecker.isAffectedModel()) {
            return "";
        }
        if (deviceModelChecker.isXeoSalesCode()) {
            return GROUP_PREFIX + "pl";
        }
        String country = locale != null ? locale.getCountry() : "";
        // Locale.ROOT keeps the lowercasing independent of the device language.
        return country.isEmpty() ? "" : GROUP_PREFIX + country.toLowerCase(Locale.ROOT);
    }
}
