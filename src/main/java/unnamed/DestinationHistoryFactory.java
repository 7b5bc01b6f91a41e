/*
 * Injection factory that builds a new DestinationHistory on each get call, asking its provider for
 * the AppSettings at that moment.
 */
package unnamed;

public final class DestinationHistoryFactory implements Factory<DestinationHistory> {
    public final Provider2<AppSettings> provider;

    public DestinationHistoryFactory(Provider2<AppSettings> provider2) {
        this.provider = provider2;
    }

    public static DestinationHistoryFactory create(Provider2<AppSettings> provider2) {
        return new DestinationHistoryFactory(provider2);
    }

    public static DestinationHistory newInstance(AppSettings appSettings) {
        return new DestinationHistory(appSettings);
    }

    @Override
    public DestinationHistory get() {
        // Nothing is cached: each call asks the provider again and returns a fresh object.
        return newInstance(this.provider.get());
    }
}
