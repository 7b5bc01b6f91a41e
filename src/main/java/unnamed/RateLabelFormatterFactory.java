/*
 * An injection factory: get pulls a DeviceModelChecker from the provider and builds a new
 * RateLabelFormatter around it, while create and newInstance let callers make the factory or a
 * formatter directly.
 */
package unnamed;

/**
 * Builds the rate label formatter.
 */
public final class RateLabelFormatterFactory implements Factory<RateLabelFormatter> {
    public final Provider<DeviceModelChecker> deviceModelCheckerProvider;

    public RateLabelFormatterFactory(Provider<DeviceModelChecker> deviceModelCheckerProvider) {
        this.deviceModelCheckerProvider = deviceModelCheckerProvider;
    }

    public static RateLabelFormatterFactory create(Provider<DeviceModelChecker> deviceModelCheckerProvider) {
        return new RateLabelFormatterFactory(deviceModelCheckerProvider);
    }

    public static RateLabelFormatter newInstance(DeviceModelChecker deviceModelChecker) {
        return new RateLabelFormatter(deviceModelChecker);
    }

    @Override
    public RateLabelFormatter get() {
        // Nothing is cached: each call asks the provider again and returns a fresh formatter.
        return newInstance(deviceModelCheckerProvider.get());
    }
}
