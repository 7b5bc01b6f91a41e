// Stand-in for Play services' measurement protobuf runtime unpaired surrogate exception (obfuscated zzih): text that cannot be encoded as UTF-8.
package com.google.android.gms.internal.measurement;

public final class zzih extends IllegalArgumentException {
    public zzih(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
