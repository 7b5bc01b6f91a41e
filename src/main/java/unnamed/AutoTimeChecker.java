/*
 * Reports whether the device's automatic time setting is on by reading the global AUTO_TIME value,
 * where an absent value counts as 0, meaning off.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) public class AutoTimeChecker {
    public static boolean isAutoTimeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0;
    }
}
