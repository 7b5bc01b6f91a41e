/*
 * Produces a new ContextInfo on every build call. With a cached info, the package lookup is
 * skipped and its name and version are reused as they are, even if the installed package has
 * changed since.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Builds the context info of a context; with a cached info, the package values are taken from it
 * and only the screen is read again.
 */
public final class ContextInfoBuilder {
    public final Context context;
    public final ContextInfo cached;

    public ContextInfoBuilder(Context context) {
        this(context, null);
    }

    public ContextInfoBuilder(Context context, ContextInfo cached) {
        this.context = context;
        this.cached = cached;
    }

    public final ContextInfo build() {
        // Read first and on every call, so width, height and density reflect the configuration at
        // the time of the call, for example after a rotation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (cached != null) {
            return new ContextInfo(cached.packageName, cached.versionCode, metrics.widthPixels, metrics.heightPixels,
                    metrics.density);
        }
        // Stays 0 when the lookup fails, so a missing package yields version 0 instead of an
        // error.
        int versionCode = 0;
        try {
            // Flags 0 asks only for the basic package info.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.debug("No package info for " + context.getPackageName());
        }
        return new ContextInfo(context.getPackageName(), versionCode, metrics.widthPixels, metrics.heightPixels,
                metrics.density);
    }
}
