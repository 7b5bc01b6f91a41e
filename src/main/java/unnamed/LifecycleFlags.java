/*
 * Three boolean flags in the measurement package scope, each defaulting to false.
 */
package unnamed;

public final class LifecycleFlags implements FlagProvider {
    public static final FlagValue<Boolean> appBackgroundedEngagementFlag;
    public static final FlagValue<Boolean> appBackgroundedTrackingFlag;
    public static final FlagValue<Boolean> appInBackgroundParameterFlag;

    static {
        FlagFactory2 factory = new FlagFactory2(PackageScope.forPackage("com.google.android.gms.measurement"));
        appBackgroundedEngagementFlag = factory.create("measurement.lifecycle.app_backgrounded_engagement", false);
        appBackgroundedTrackingFlag = factory.create("measurement.lifecycle.app_backgrounded_tracking", false);
        appInBackgroundParameterFlag = factory.create("measurement.lifecycle.app_in_background_parameter", false);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the flag each time it is called, so a change to the flag is seen on the next call.
        // isEnabled reads app_backgrounded_engagement, isTracked reads app_backgrounded_tracking,
        // and isDebug reads app_in_background_parameter.
        return appBackgroundedEngagementFlag.get().booleanValue();
    }

    @Override
    public final boolean isTracked() {
        return appBackgroundedTrackingFlag.get().booleanValue();
    }

    @Override
    public final boolean isDebug() {
        return appInBackgroundParameterFlag.get().booleanValue();
    }
}
