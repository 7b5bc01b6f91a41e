// Stand-in for Play services' DeviceProperties: device kind queries answered from the platform's features.
package com.google.android.gms.common.util;

import android.content.Context;

public final class DeviceProperties {
    private DeviceProperties() {
    }

    /** True on a device that declares the "cn.google.services" feature. */
    public static boolean isSidewinder(Context context) {
        return context.getPackageManager().hasSystemFeature("cn.google.services");
    }
}
