/*
 * Decides once per process whether the device looks rooted and caches the answer in the singleton.
 * check runs three probes in order and stops at the first hit: the test-keys build tag, su files
 * at fixed paths, then root manager packages. It stores the result under the instance's lock.
 * isRooted reads only that cache and reports false until check has run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the device is rooted: a build signed with test keys, an su binary in one of the
 * usual places, or an installed root manager app. The device doesn't change while the process
 * runs, so the first check's answer is kept.
 */
public final class RootDetection {
    public static final RootDetection INSTANCE = new RootDetection();
    /**
     * A second name for the same object as INSTANCE.
     */
    public static final RootDetection instance = INSTANCE;

    public static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
    public static final String[] ROOT_PACKAGES = {"com.noshufou.android.su", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.topjohnwu.magisk"};

    /**
     * Null means not yet checked; once check sets it, it never changes.
     */
    public Boolean rooted;

    private RootDetection() {
    }

    public static RootDetection check(Context context) {
        // Locking on INSTANCE makes concurrent first callers run the probes only once, and later
        // calls skip them.
        synchronized (INSTANCE) {
            if (INSTANCE.rooted == null) {
                INSTANCE.rooted = hasTestKeys() || hasSuBinary() || hasRootPackage(context);
            }
        }
        return INSTANCE;
    }

    public boolean isRooted() {
        // The null check guards the unboxing; before check runs, the answer is false.
        return rooted != null && rooted;
    }

    public static boolean hasTestKeys() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRootPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : ROOT_PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not found, so
                // reaching this return means the package was found.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
