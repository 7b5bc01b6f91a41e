// Stand-in for Play services' DynamiteModule: loads a code module that Play services ships; none is installed here, so loading fails.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    /** Prefers a module bundled in the app, else the one Play services has. */
    public static final VersionPolicy h = new VersionPolicy() {
        @Override
        public SelectionResult selectModule(Context context, String moduleId, IVersions versions) {
            SelectionResult result = new SelectionResult();
            result.localVersion = versions.a(context, moduleId);
            if (result.localVersion != 0) {
                result.selection = -1;
            } else {
                result.remoteVersion = versions.a(context, moduleId, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                }
            }
            return result;
        }
    };

    /** Module versions on this device: no module is bundled with the app or installed with Play services. */
    private static final VersionPolicy.IVersions INSTALLED = new VersionPolicy.IVersions() {
        @Override
        public int a(Context context, String moduleId) {
            return 0;
        }

        @Override
        public int a(Context context, String moduleId, boolean remote) {
            return 0;
        }
    };

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        // Versions come from INSTALLED, which reports 0 for both the local and remote module. With
        // policy h, the selection therefore stays 0 and this call always throws. Play services'
        // DynamiteModule reads the versions that are actually present on the device.
        VersionPolicy.SelectionResult result = policy.selectModule(context, moduleId, INSTALLED);
        if (result.selection == 0) {
            throw new LoadingException("No acceptable module " + moduleId + " found. Local version is "
                    + result.localVersion + " and remote version is " + result.remoteVersion + ".");
        }
        if (result.selection == -1) {
            return new DynamiteModule(context.getApplicationContext());
        }
        // Play services' DynamiteModule would load the module from the Play services package at
        // this point; this stub throws instead for every remote selection.
        throw new LoadingException("Remote loading of " + moduleId + " is not available");
    }

    /** Makes an instance of the named class of the module, which must be a binder. */
    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) moduleContext.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new LoadingException("Failed to instantiate module class: " + className, e);
        }
    }

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }

        public LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws LoadingException;

        interface IVersions {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean remote);
        }

        class SelectionResult {
            public int localVersion = 0;
            public int remoteVersion = 0;
            public int selection = 0;
        }
    }

    /** The older form of VersionPolicy: a module choice from the local (a) and remote (b) versions, picking c. */
    public interface a {
        b a(Context context, String moduleId, a_2 versions) throws LoadingException;

        interface a_2 {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean remote);
        }

        class b {
            public int a = 0;
            public int b = 0;
            public int c = 0;
        }
    }
}
