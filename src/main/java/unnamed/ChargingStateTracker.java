/*
 * Filters work by charging state: work whose constraints require charging is held back while the
 * shared battery charging tracker reports false.
 */
package unnamed;

import android.content.Context;

/**
 * Work that needs the device charging waits while it is not.
 */
public class ChargingStateTracker extends ValueFilter<Boolean> {

    public ChargingStateTracker(Context context) {
        // The tracker comes from the session instance for this context.
        super(SessionManager2.getInstance(context).getBatteryChargingTracker());
    }

    @Override
    public boolean hasConstraint(Profile workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(Boolean isCharging) {
        return !isCharging;
    }
}
