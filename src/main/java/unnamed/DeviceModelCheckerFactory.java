/*
 * Follows the same pattern as the other factories: create stores a provider of
 * SystemPropertyReader, and get pulls one reader from it and passes it to newInstance.
 */
package unnamed;

/**
 * Builds a device model checker reading the system properties.
 */
public final class DeviceModelCheckerFactory implements Factory<DeviceModelChecker> {
    public final Provider<SystemPropertyReader> systemPropertyReaderProvider;

    public DeviceModelCheckerFactory(Provider<SystemPropertyReader> systemPropertyReaderProvider) {
        this.systemPropertyReaderProvider = systemPropertyReaderProvider;
    }

    public static DeviceModelCheckerFactory create(Provider<SystemPropertyReader> systemPropertyReaderProvider) {
        return new DeviceModelCheckerFactory(systemPropertyReaderProvider);
    }

    /**
     * Static, so a caller that already holds a reader can build a checker without a provider.
     */
    public static DeviceModelChecker newInstance(SystemPropertyReader systemPropertyReader) {
        return new DeviceModelChecker(systemPropertyReader);
    }

    @Override
    public DeviceModelChecker get() {
        // Builds a new checker on every call.
        return newInstance(systemPropertyReaderProvider.get());
    }
}
