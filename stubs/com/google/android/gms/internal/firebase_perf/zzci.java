// Stand-in for Firebase Performance's application info message (obfuscated zzci); H() is its default instance, zzb and zzd its nested messages.
package com.google.android.gms.internal.firebase_perf;

public final class zzci {
    private static final zzci DEFAULT_INSTANCE = new zzci();

    private zzci() {
    }

    public static zzci H() {
        return DEFAULT_INSTANCE;
    }

    public static final class zzb {
    }

    public static final class zzd {
    }
}
