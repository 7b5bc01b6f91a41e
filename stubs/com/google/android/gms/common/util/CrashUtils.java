// Stand-in for Play services' CrashUtils: files an error report in the platform's DropBox.
package com.google.android.gms.common.util;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

public final class CrashUtils {
    private CrashUtils() {
    }

    public static boolean addDynamiteErrorToDropBox(Context context, Throwable throwable) {
        if (context == null || throwable == null) {
            return false;
        }
        DropBoxManager dropBox = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
        if (dropBox == null) {
            return false;
        }
        dropBox.addText("system_app_crash", Log.getStackTraceString(throwable));
        return true;
    }
}
