/*
 * Wraps one PackageManager and rethrows any runtime failure of getPackageInfo as a
 * NameNotFoundException, so callers need to handle only the checked exception.
 */
package com.garnolor.android.common.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Asks the package manager without letting its runtime failures through: a lookup that fails for
 * any reason, such as a package manager that died, counts as a package that is not installed.
 */
public class SafePackageManager {

    public final PackageManager packageManager;

    public SafePackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        try {
            return packageManager.getPackageInfo(packageName, flags);
        } catch (RuntimeException e) {
            PackageManager.NameNotFoundException notFound = new PackageManager.NameNotFoundException(packageName);
            // Keeps the runtime exception as the cause, so the real failure still shows in the
            // stack trace.
            notFound.initCause(e);
            throw notFound;
        }
    }
}
