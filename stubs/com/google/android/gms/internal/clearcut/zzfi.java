// Stand-in for Play services' clearcut protobuf runtime unpaired surrogate exception (obfuscated zzfi): text that cannot be encoded as UTF-8.
package com.google.android.gms.internal.clearcut;

public final class zzfi extends IllegalArgumentException {
    public zzfi(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
