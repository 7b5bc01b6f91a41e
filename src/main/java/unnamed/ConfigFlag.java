/*
 * Pairs a setting's key with its default; both fields are final, so a flag never changes once it
 * is made.
 */
package unnamed;

/**
 * A named setting of the bundled ads SDK with the value it has until the app settings JSON sets
 * another one (see AdConfig.update).
 */
public final class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    public ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
