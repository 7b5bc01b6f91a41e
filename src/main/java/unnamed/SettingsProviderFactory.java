/*
 * A stateless factory: newSettingsProvider makes the factory, and get delegates to
 * provideSettingsProvider, which creates a fresh JsonSerializer each time.
 */
package unnamed;

/**
 * Hands out the JSON serializer that stores and settings use. Each get() builds a new one.
 */
public final class SettingsProviderFactory implements Factory<JsonSerializer> {
    public static SettingsProviderFactory newSettingsProvider() {
        return new SettingsProviderFactory();
    }

    public static JsonSerializer provideSettingsProvider() {
        return new JsonSerializer();
    }

    @Override
    public JsonSerializer get() {
        return provideSettingsProvider();
    }
}
