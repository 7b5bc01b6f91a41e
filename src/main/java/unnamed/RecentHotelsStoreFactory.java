/*
 * Factory that defers to its two providers. get() pulls a PreferencesHelper and a JsonSerializer
 * at call time and passes them to newInstance, which builds a new RecentHotelsStore. Each get()
 * yields a separate store; whether the providers return shared instances is up to them.
 */
package unnamed;

/**
 * Builds the store of recently viewed hotels.
 */
public final class RecentHotelsStoreFactory implements Factory<RecentHotelsStore> {
    public final Provider<PreferencesHelper> preferencesProvider;
    public final Provider<JsonSerializer> serializerProvider;

    public RecentHotelsStoreFactory(Provider<PreferencesHelper> preferencesProvider, Provider<JsonSerializer> serializerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.serializerProvider = serializerProvider;
    }

    public static RecentHotelsStoreFactory create(Provider<PreferencesHelper> preferencesProvider, Provider<JsonSerializer> serializerProvider) {
        return new RecentHotelsStoreFactory(preferencesProvider, serializerProvider);
    }

    public static RecentHotelsStore newInstance(PreferencesHelper preferences, JsonSerializer serializer) {
        return new RecentHotelsStore(preferences, serializer);
    }

    @Override
    public RecentHotelsStore get() {
        return newInstance(preferencesProvider.get(), serializerProvider.get());
    }
}
