package unnamed;

/**
 * Marks a store of settings that keeps them in SharedPreferences.
 */
public interface PreferenceAccess {
}
