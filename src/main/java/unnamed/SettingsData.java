package unnamed;

/**
 * The settings a SettingsHolder2 holds.
 */
public class SettingsData {
}
