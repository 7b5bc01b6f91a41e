/*
 * A singleton lifecycle callback that checks for root on every activity creation and finishes that
 * activity when the check is positive. The check looks for test-keys in the build tags, then for a
 * file at each fixed su path, and returns at the first hit. Nothing is cached, so the file probes
 * run each time. The other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.io.File;

/**
 * Tells whether the device is rooted: a build signed with test keys, or an "su" binary or a
 * superuser app in one of the usual places. Registered for the activity callbacks, it ends each
 * screen that is created on a rooted device.
 */
public final class RootDetector implements Application.ActivityLifecycleCallbacks {
    public static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    private static RootDetector instance;

    public final Context context;

    private RootDetector(Context context) {
        this.context = context;
    }

    public static synchronized RootDetector getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so passing an activity does not hold on to it;
            // later calls ignore their argument.
            instance = new RootDetector(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * No result is stored, so each call repeats the tag check and the file system checks.
     */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This runs for every activity created in the process, so a rooted device cannot keep any
        // screen open.
        if (isRooted()) {
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
