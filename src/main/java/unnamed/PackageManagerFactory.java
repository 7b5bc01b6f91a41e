/*
 * Nothing is cached: each call asks the given context for its package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Hands out the package manager of a context.
 */
public final class PackageManagerFactory {
    public static PackageManager create(Context context) {
        return context.getPackageManager();
    }
}
