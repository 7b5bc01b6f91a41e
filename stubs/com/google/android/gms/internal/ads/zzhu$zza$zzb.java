// Stand-in for the mobile-ads SDK's proto enum (obfuscated zzhu$zza$zzb, named as the code writes it); none of its values is known here, so no number maps to one.
package com.google.android.gms.internal.ads;

public final class zzhu$zza$zzb {
    private zzhu$zza$zzb() {
    }

    /** The value with the given number; no values are known, so always null. */
    public static <T> T a(int number) {
        return null;
    }
}
