// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.Srn (vendor download, no registry serves it): the SDK runs only on Samsung devices.
package com.samsung.android.sdk.richnotification;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Srn {
    public Srn() {
    }

    /**
     * Makes the SDK ready on this device; throws where the device is not a Samsung one.
     */
    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException(Build.MANUFACTURER + " is not supported");
        }
    }
}
