// Stand-in for Firebase Performance's bundled protobuf runtime unpaired surrogate exception (obfuscated zzhp): text that cannot be encoded as UTF-8.
package com.google.android.gms.internal.firebase_perf;

public final class zzhp extends IllegalArgumentException {
    public zzhp(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
