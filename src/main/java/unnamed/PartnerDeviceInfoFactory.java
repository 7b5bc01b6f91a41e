/*
 * Builds PartnerDeviceInfo from two providers. create only wraps the providers, and get asks each
 * for its value at call time and passes both to newInstance. newInstance can also be called
 * directly with ready dependencies. Nothing is cached here, so each get builds a new
 * PartnerDeviceInfo.
 */
package unnamed;

/**
 * Builds the device information that a partner install is matched with.
 */
public final class PartnerDeviceInfoFactory implements Factory<PartnerDeviceInfo> {
    public final Provider<LocaleProvider> localeProviderProvider;
    public final Provider<DeviceModelChecker> deviceModelCheckerProvider;

    public PartnerDeviceInfoFactory(Provider<LocaleProvider> localeProviderProvider, Provider<DeviceModelChecker> deviceModelCheckerProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.deviceModelCheckerProvider = deviceModelCheckerProvider;
    }

    public static PartnerDeviceInfoFactory create(Provider<LocaleProvider> localeProviderProvider, Provider<DeviceModelChecker> deviceModelCheckerProvider) {
        return new PartnerDeviceInfoFactory(localeProviderProvider, deviceModelCheckerProvider);
    }

    public static PartnerDeviceInfo newInstance(LocaleProvider localeProvider, DeviceModelChecker deviceModelChecker) {
        return new PartnerDeviceInfo(localeProvider, deviceModelChecker);
    }

    @Override
    public PartnerDeviceInfo get() {
        // The providers are read here and not in the constructor, so they are resolved on every
        // call.
        return newInstance(localeProviderProvider.get(), deviceModelCheckerProvider.get());
    }
}
