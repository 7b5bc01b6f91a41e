package unnamed;

import android.content.Context;

/**
 * Filter which observes the profile so that deleting profile will enable
 * the filter.
 */
public class ProfileFilter extends ValueFilter<Boolean> {

    public ProfileFilter(Context context) {
        super(SessionManager2.getInstance(context).getProfileState());
    }

    @Override
    public boolean extractValue(Profile profile) {
        // Reduces the observed profile to whether its data exists; this is the value isEnabled
        // receives.
        return profile.data.exists();
    }

    @Override
    public boolean isEnabled(Boolean exists) {
        // Filter not enabled if profile exists
        return !exists;
    }
}
