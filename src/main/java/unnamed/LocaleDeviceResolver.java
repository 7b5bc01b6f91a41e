/*
 * Pairs a LocaleProvider with a DeviceModelChecker; getLocale only forwards to the provider, and
 * the checker is held for callers that read the public field.
 */
package unnamed;

import java.util.Locale;

/**
 * The locale of the device, with the device model checker that tells the partner models apart.
 */
public class LocaleDeviceResolver {
    public final LocaleProvider localeProvider;
    public final DeviceModelChecker deviceModelChecker;

    public LocaleDeviceResolver(LocaleProvider localeProvider, DeviceModelChecker deviceModelChecker) {
        this.localeProvider = localeProvider;
        this.deviceModelChecker = deviceModelChecker;
    }

    public Locale getLocale() {
        return localeProvider.getLocale();
    }
}
