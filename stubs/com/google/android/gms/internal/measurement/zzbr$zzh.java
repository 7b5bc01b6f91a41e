// Stand-in for Play services' measurement message (obfuscated zzbr$zzh, named as the code writes it); zza is its nested message.
package com.google.android.gms.internal.measurement;

public final class zzbr$zzh {
    public static final class zza {
    }
}
