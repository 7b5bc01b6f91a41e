/*
 * Exposes an enabled flag, a name and SettingsData for one settings source.
 */
package unnamed;

public interface SettingsHolder2 {
    public abstract boolean isEnabled();

    public abstract String getName();

    public abstract SettingsData getSettings();
}
