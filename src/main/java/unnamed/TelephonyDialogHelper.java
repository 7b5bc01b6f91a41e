/*
 * Combines a TelephonyManager check with a Dialer that builds the intent. A missing
 * TelephonyManager is allowed and simply means no calls.
 */
package unnamed;

import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Tells whether the device can place phone calls and builds the dial intent for a number.
 */
public class TelephonyDialogHelper {
    public final TelephonyManager telephonyManager;
    public final Dialer dialer;

    public TelephonyDialogHelper(TelephonyManager telephonyManager, Dialer dialer) {
        this.telephonyManager = telephonyManager;
        this.dialer = dialer;
    }

    /**
     * False on devices without a phone radio (tablets, most emulators).
     */
    public boolean canCall() {
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public Intent createCallIntent(String number) {
        // The intent comes from the dialer as it is; whether the device can call is not checked
        // here.
        return dialer.createDialIntent(number);
    }
}
