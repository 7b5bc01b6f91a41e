/*
 * Gets the TelephonyManager from TelephonyUtil and passes it to Preconditions3.checkNotNull with a
 * message about non-@Nullable providers before returning it.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyManagerFactory {

    public static TelephonyManager provideTelephonyManager(Context context) {
        TelephonyManager manager = TelephonyUtil.getTelephonyManager(context);
        Preconditions3.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
