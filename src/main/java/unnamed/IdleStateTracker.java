/*
 * Filters work by the device idle value from the shared session manager: only work that requires
 * idle is checked, and it is held back while the device is not idle.
 */
package unnamed;

import android.content.Context;

/**
 * Work that needs the device idle waits while it is in use.
 */
public class IdleStateTracker extends ValueFilter<Boolean> {

    public IdleStateTracker(Context context) {
        super(SessionManager2.getInstance(context).getDeviceIdleTracker());
    }

    @Override
    public boolean hasConstraint(Profile workSpec) {
        return workSpec.constraints.requiresDeviceIdle();
    }

    @Override
    public boolean isConstrained(Boolean isIdle) {
        return !isIdle;
    }
}
