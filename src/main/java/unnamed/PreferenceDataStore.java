package unnamed;

/**
 * Storage that preferences use in place of SharedPreferences when one is set.
 */
public abstract class PreferenceDataStore {
}
