// Stand-in for Firebase Performance's client metadata message (obfuscated zzhz$zza, named as the code writes it); zza is its nested message.
package com.google.android.gms.internal.firebase_perf;

public final class zzhz$zza {
    public static final class zza {
    }
}
