/*
 * Builds a JsonPreferenceStore from a PreferencesHelper provider and a JsonSerializer provider.
 * get() asks both providers for a value on each call and hands them to newJsonPreferenceStore,
 * which constructs a new store. create and the constructor take the preferences provider first and
 * the serializer second.
 */
package unnamed;

public final class JsonPreferenceStoreFactory implements Factory<JsonPreferenceStore> {
    public final Provider2<JsonSerializer> jsonSerializerProvider;
    public final Provider2<PreferencesHelper> preferenceStoreProvider;

    public JsonPreferenceStoreFactory(Provider2<PreferencesHelper> preferenceStoreProvider, Provider2<JsonSerializer> jsonSerializerProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
    }

    public static JsonPreferenceStoreFactory create(Provider2<PreferencesHelper> preferenceStoreProvider, Provider2<JsonSerializer> jsonSerializerProvider) {
        return new JsonPreferenceStoreFactory(preferenceStoreProvider, jsonSerializerProvider);
    }

    public static JsonPreferenceStore newJsonPreferenceStore(PreferencesHelper preferenceStore, JsonSerializer jsonSerializer) {
        return new JsonPreferenceStore(preferenceStore, jsonSerializer);
    }

    @Override
    public JsonPreferenceStore get() {
        // No store is cached: each get() returns a fresh instance.
        return newJsonPreferenceStore(this.preferenceStoreProvider.get(), this.jsonSerializerProvider.get());
    }
}
