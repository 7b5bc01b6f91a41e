/*
 * Reads string settings from the Gservices content provider for the flag-loading layer through one
 * shared instance. getInstance builds that instance once. If the read permission check passes, the
 * loader keeps the context and registers a content observer on the Gservices URI; otherwise it
 * gets a context-free loader whose every load returns null. resetInstance unregisters the observer
 * and drops the instance, so the next getInstance checks the permission again. load delegates to
 * loadString, which runs the lookup through BinderCallHelper and turns IllegalStateException or
 * SecurityException into a logged null.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import javax.annotation.Nullable;

public final class GservicesLoader implements FlagLoader {
    @Nullable
    public final Context context;
    @Nullable
    public final ContentObserver observer;

    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesLoader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        context.getContentResolver().registerContentObserver(GservicesReader.CONTENT_URI, true, observer);
    }

    public static GservicesLoader instance;

    public static GservicesLoader getInstance(Context context) {
        // Locks the same class monitor as the static synchronized resetInstance, so creating and
        // resetting the instance cannot interleave.
        synchronized (GservicesLoader.class) {
            if (instance == null) {
                boolean canRegisterContentObserver =
                        PermissionUtils.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0;
                // A check result of 0 selects the observing loader; any other result gives the
                // loader without a context.
                instance = canRegisterContentObserver ? new GservicesLoader(context) : new GservicesLoader();
            }
            return instance;
        }
    }

    public static synchronized void resetInstance() {
        // Only the observing loader has both a context and an observer to unregister.
        if (instance != null && instance.context != null && instance.observer != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    public final String loadString(final String name) {
        if (context == null) {
            return null;
        }
        try {
            return BinderCallHelper.call(() -> GservicesReader.getString(context.getContentResolver(), name, null));
        } catch (IllegalStateException | SecurityException e) {
            String valueOf = String.valueOf(name);
            // String.valueOf turns a null name into "null", so the concat branch is taken and the
            // name still appears in the log.
            Log.e("GservicesLoader", valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

    @Override
    public final Object load(final String name) {
        return loadString(name);
    }
}
