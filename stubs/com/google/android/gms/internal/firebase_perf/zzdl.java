// Stand-in for Firebase Performance's bundled protobuf runtime ByteString (obfuscated zzdl): an immutable run of bytes; a is the empty one.
package com.google.android.gms.internal.firebase_perf;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class zzdl implements Iterable<Byte> {
    public static final zzdl a = new zzdv(new byte[0]);

    final byte[] bytes;

    zzdl(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of the text. */
    public static zzdl a(String text) {
        return new zzdv(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The byte as an unsigned number. */
    public static int b(byte value) {
        return value & 0xFF;
    }

    /** The byte at the index. */
    public final byte a(int index) {
        return bytes[index];
    }

    public final int size() {
        return bytes.length;
    }

    @Override
    public final Iterator<Byte> iterator() {
        // A ByteReader, so that the runtime's comparators can read the bytes unboxed.
        return new unnamed.ByteReader() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public Byte next() {
                return nextByte();
            }

            @Override
            public byte nextByte() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }
        };
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof zzdl && Arrays.equals(bytes, ((zzdl) o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
