// Stand-in for Play services' ClientLibraryUtils: this code runs in the app, never inside the Play services package.
package com.google.android.gms.common.util;

public class ClientLibraryUtils {
    /**
     * Returns a fixed false here, whereas Play services' version reports whether the calling code
     * runs inside the Play services package itself.
     */
    public static boolean isPackageSide() {
        return false;
    }
}
