/*
 * Each setter assigns the field directly, with no null check, and a second call overwrites the
 * first.
 */
package unnamed;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that store each dependency into its field of HrsBaseFragmentActivity.
 */
public final class ActivityInjector {
    public static void injectDispatcher(HrsBaseFragmentActivity instance, DispatchingAndroidInjector<Object> value) {
        instance.androidInjector = value;
    }

    public static void injectCognitoHelper(HrsBaseFragmentActivity instance, CognitoHelper value) {
        instance.cognitoHelper = value;
    }
}
