// Stand-in for the mobile-ads SDK's key data message (obfuscated zzaxi) of its bundled crypto keysets: the kinds of key material.
package com.google.android.gms.internal.ads;

public final class zzaxi {
    public enum zzb {
        UNKNOWN_KEYMATERIAL,
        SYMMETRIC,
        ASYMMETRIC_PRIVATE,
        ASYMMETRIC_PUBLIC,
        REMOTE
    }
}
