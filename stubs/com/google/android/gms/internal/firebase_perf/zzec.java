// Stand-in for Firebase Performance's bundled protobuf runtime CodedOutputStream (obfuscated zzec) over a fixed array.
package com.google.android.gms.internal.firebase_perf;

public final class zzec {
    private final byte[] buffer;
    private int position;

    private zzec(byte[] buffer) {
        this.buffer = buffer;
    }

    /** An output that writes into the given array. */
    public static zzec a(byte[] buffer) {
        return new zzec(buffer);
    }

    /** Checks that the array has been filled exactly. */
    public void b() {
        // Nothing here advances position, so this throws for any non-empty array, unlike the
        // protobuf runtime, which throws only when fewer bytes were written than the array holds.
        if (buffer.length - position != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
