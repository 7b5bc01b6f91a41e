/*
 * The API level is checked before the feature flag, so featureFlags.isEnabled is never called
 * below Lollipop. isTransitionEnabled returns true only when both conditions hold.
 */
package unnamed;

import android.os.Build;

/**
 * Whether screens open with the shared-element transitions: the feature flag of the animated
 * transitions must be on, and the platform must have the transition framework (Lollipop).
 */
public class TransitionHelper {

    public final FeatureFlags3 featureFlags;

    public TransitionHelper(FeatureFlags3 featureFlags) {
        this.featureFlags = featureFlags;
    }

    public boolean isTransitionEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && featureFlags.isEnabled();
    }
}
