/*
 * Looks up the telephony system service by its Context key and casts it to TelephonyManager.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Looks up the telephony service of a context.
 */
public final class TelephonyUtil {
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
