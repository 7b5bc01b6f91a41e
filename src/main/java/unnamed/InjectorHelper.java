/*
 * Each setter writes its value straight into the named DependencyGraph field with no check, so a
 * null is stored as is and a later call replaces the earlier value.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that store each dependency into its field of DependencyGraph.
 */
public final class InjectorHelper {
    public static void injectDispatcher(DependencyGraph instance, DispatchingAndroidInjector<Object> value) {
        instance.androidInjector = value;
    }

    public static void injectSessionStore(DependencyGraph instance, GtmWarningReporter value) {
        instance.warningReporter = value;
    }
}
