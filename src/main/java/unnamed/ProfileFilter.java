package unnamed;

import android.content.Context;

/**
 * Filter which observes the storage state, so that work needing free storage waits while
 * storage is low.
 */
public class ProfileFilter extends ValueFilter<Boolean> {

    public ProfileFilter(Context context) {
        super(SessionManager2.getInstance(context).getProfileState());
    }

    @Override
    public boolean hasConstraint(Profile profile) {
        // Only work that needs enough free storage is tracked by this filter.
        return profile.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Boolean exists) {
        // Constrained while storage is not enough
        return !exists;
    }
}
