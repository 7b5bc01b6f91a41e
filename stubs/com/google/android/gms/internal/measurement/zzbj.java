// Stand-in for Play services' measurement audience filter messages (obfuscated zzbj); zzd is reached as a field (see zzbj$zzd), zzf is the string filter with its match types zzb.
package com.google.android.gms.internal.measurement;

public final class zzbj {
    public static final zzbj$zzd zzd = new zzbj$zzd();

    public static final class zzf {
        public enum zzb {
            REGEXP,
            BEGINS_WITH,
            ENDS_WITH,
            PARTIAL,
            EXACT,
            IN_LIST
        }
    }
}
