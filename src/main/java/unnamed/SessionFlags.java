/*
 * SessionsConfig backed by two measurement flags, each created once in the static initializer
 * under the com.google.android.gms.measurement scope with default true. Each getter reads its
 * flag's current value, and isAvailable always returns true.
 */
package unnamed;

public final class SessionFlags implements SessionsConfig {
    public static final FlagValue<Boolean> checkOnStartup;
    public static final FlagValue<Boolean> startSessionBeforeView;

    static {
        FlagFactory2 factory = new FlagFactory2(PackageScope.of("com.google.android.gms.measurement"));
        checkOnStartup = factory.createFlag("measurement.client.sessions.check_on_startup", true);
        startSessionBeforeView = factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isCheckOnStartupEnabled() {
        return checkOnStartup.get();
    }

    @Override
    public final boolean isStartSessionBeforeViewScreenEnabled() {
        return startSessionBeforeView.get();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
