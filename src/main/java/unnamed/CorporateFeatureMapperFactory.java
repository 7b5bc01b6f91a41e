/*
 * Makes a small immutable flag object per search from the profile manager's login state and the
 * trip's private marker.
 */
package unnamed;

/**
 * Tells whether the corporate features apply to a search: they do while a corporate profile is
 * logged in, unless the trip is marked private.
 */
public class CorporateFeatureMapperFactory {

    public final CorporateProfileManager profileManager;

    public CorporateFeatureMapperFactory(CorporateProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    public CorporateFeature create(boolean privateTrip) {
        // Login is read at each call, so a feature made before a logout keeps its old value.
        return new CorporateFeature(profileManager.isLoggedIn() && !privateTrip);
    }

    public static final class CorporateFeature {
        public final boolean enabled;

        public CorporateFeature(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
