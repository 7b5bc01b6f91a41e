/*
 * Holds the profile manager, preferences and storage given to its constructor as final fields, and
 * does no work of its own.
 */
package unnamed;

/**
 * Controls the corporate profile: the profile manager, the app preferences and the storage the
 * profile is kept in.
 */
public class CorporateProfileController {
    public final CorporateProfileManager profileManager;
    public final AppPreferences preferences;
    public final CorporateProfileStorage storage;

    public CorporateProfileController(CorporateProfileManager profileManager, AppPreferences preferences, CorporateProfileStorage storage) {
        this.profileManager = profileManager;
        this.preferences = preferences;
        this.storage = storage;
    }
}
