/*
 * Holds one app-wide Android Context in a public static field next to a singleton instance, with
 * the static-context lint warning suppressed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    public static Context appContext;
    public static final AppContextHolder INSTANCE = new AppContextHolder();
}
