/*
 * Thin wrapper that reads one pointer's horizontal velocity from an Android VelocityTracker; the
 * tracker must already have computed its velocity before this is called.
 */
package unnamed;

import android.view.VelocityTracker;

/**
 * Reads velocities from a velocity tracker after computeCurrentVelocity.
 */
public final class VelocityTrackerHelper {

    /**
     * The horizontal velocity of the pointer, positive to the right.
     */
    public static float getVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }
}
