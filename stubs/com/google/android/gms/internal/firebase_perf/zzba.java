// Stand-in for Firebase Performance's storage unit (obfuscated zzba): converts a size in its unit to kilobytes.
package com.google.android.gms.internal.firebase_perf;

public enum zzba {
    BYTES(1L);

    private final long bytesPerUnit;

    zzba(long bytesPerUnit) {
        this.bytesPerUnit = bytesPerUnit;
    }

    /** The size in kilobytes. */
    public long a(long size) {
        return size * bytesPerUnit / 1024L;
    }
}
