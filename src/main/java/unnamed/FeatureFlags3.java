/*
 * Reads feature switches from a dedicated preferences file; each switch defaults to false when no
 * stored value exists.
 */
package unnamed;

import android.content.Context;

public class FeatureFlags3 {

    public PreferencesHelper prefs;

    public FeatureFlags3(Context context) {
        prefs = new PreferencesHelper(context, "prefs_feature_file_name");
    }

    public boolean isReviewHotelEnabled() {
        return prefs.getBoolean("feature_key_review_hotel", false);
    }

    public boolean isMeaningfulAnimationsEnabled() {
        return prefs.getBoolean("feature_key_meaningful_animations", false);
    }

    /**
     * The flag of the animated transitions between screens.
     */
    public boolean isEnabled() {
        // Shares its stored key with isMeaningfulAnimationsEnabled, so both methods always agree.
        return isMeaningfulAnimationsEnabled();
    }

    public boolean isSurveyEnabled() {
        return prefs.getBoolean("feature_key_user_survey", false);
    }

    public boolean isDisabledFeature() {
        // Hard-coded false, independent of any stored preference.
        return false;
    }

}
