// Stand-in for Play services' measurement protobuf runtime ByteString (obfuscated zzdu): an immutable run of bytes; a is the empty one.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class zzdu implements Iterable<Byte> {
    public static final zzdu a = new zzdu(new byte[0]);

    private final byte[] bytes;

    private zzdu(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of the given bytes. */
    public static zzdu a(byte[] data, int offset, int length) {
        return new zzdu(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** The byte as an unsigned number. */
    public static int a(byte value) {
        return value & 0xFF;
    }

    /** The number of bytes. */
    public int zza() {
        return bytes.length;
    }

    @Override
    public Iterator<Byte> iterator() {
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
    public boolean equals(Object o) {
        return o == this || o instanceof zzdu && Arrays.equals(bytes, ((zzdu) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
