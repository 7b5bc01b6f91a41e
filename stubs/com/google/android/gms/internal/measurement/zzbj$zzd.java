// Stand-in for Play services' measurement filter message (obfuscated zzbj$zzd, named as the code writes it). The code reaches its comparison enum through the static field zza (zzbj.zzd.zza.LESS_THAN, zzbj$zzd.zza.a(n)), so zza is a field holding one of the values; only its static members are used.
package com.google.android.gms.internal.measurement;

public final class zzbj$zzd {
    public static final zzbj$zzd.Comparison zza = zzbj$zzd.Comparison.LESS_THAN;

    public enum Comparison {
        LESS_THAN(1),
        GREATER_THAN(2),
        EQUAL(3),
        BETWEEN(4);

        private final int number;

        Comparison(int number) {
            this.number = number;
        }

        /** The value with the given number, or null. */
        public static Comparison a(int number) {
            for (Comparison value : values()) {
                if (value.number == number) {
                    return value;
                }
            }
            return null;
        }
    }
}
