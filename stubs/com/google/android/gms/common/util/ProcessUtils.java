// Stand-in for Play services' ProcessUtils: the name of the running process.
package com.google.android.gms.common.util;

import android.app.Application;

public class ProcessUtils {
    public static String getMyProcessName() {
        return Application.getProcessName();
    }
}
