/*
 * A dependency-injection factory for LocaleDeviceResolver. On each get it asks both providers,
 * locale first, and builds a new resolver, so nothing is cached here. The static create and
 * newInstance methods let generated code build the factory or a resolver directly.
 */
package unnamed;

public final class LocaleDeviceResolverFactory implements W_b<LocaleDeviceResolver> {
    public final Provider4<LocaleProvider> localeProviderProvider;
    public final Provider4<DeviceModelChecker> deviceModelCheckerProvider;

    public LocaleDeviceResolverFactory(Provider4<LocaleProvider> provider, Provider4<DeviceModelChecker> provider2) {
        this.localeProviderProvider = provider;
        this.deviceModelCheckerProvider = provider2;
    }

    public static LocaleDeviceResolverFactory create(Provider4<LocaleProvider> provider, Provider4<DeviceModelChecker> provider2) {
        return new LocaleDeviceResolverFactory(provider, provider2);
    }

    public static LocaleDeviceResolver newInstance(LocaleProvider localeProvider, DeviceModelChecker deviceModelChecker) {
        return new LocaleDeviceResolver(localeProvider, deviceModelChecker);
    }

    @Override
    public LocaleDeviceResolver get() {
        // The argument order matches the resolver constructor: the locale provider first, then the
        // device model checker.
        return newInstance(this.localeProviderProvider.get(), this.deviceModelCheckerProvider.get());
    }
}
