// Stand-in for the mobile-ads SDK's ad web view (obfuscated zzzv): the view whose context an ad overlay opens in.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzzv {
    private final Context context;

    public zzzv(Context context) {
        this.context = context;
    }

    /** The context of the ad web view. */
    public static Context b(zzzv view) {
        return view.context;
    }
}
