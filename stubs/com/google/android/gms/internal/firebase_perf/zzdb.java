// Stand-in for Firebase Performance's application process state enum (obfuscated zzdb); its values are unknown here, so its verifier d() is null (none to check against).
package com.google.android.gms.internal.firebase_perf;

public enum zzdb {
    ;

    /** The verifier of this enum's numbers; no values are known here, so there is none. */
    public static Object d() {
        return null;
    }
}
