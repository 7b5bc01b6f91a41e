// Stand-in for Play services' clearcut protobuf runtime ByteString (obfuscated zzbb): an immutable run of bytes; a is the empty one.
package com.google.android.gms.internal.clearcut;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class zzbb implements Iterable<Byte> {
    public static final zzbb a = new zzbb(new byte[0]);

    private final byte[] bytes;
    private int hash;

    private zzbb(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of the text. */
    public static zzbb a(String text) {
        return new zzbb(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of the given bytes. */
    public static zzbb a(byte[] data, int offset, int length) {
        return new zzbb(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** The byte at the index. */
    public byte a(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public Iterator<Byte> iterator() {
        return new Iterator<Byte>() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public Byte next() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof zzbb && Arrays.equals(bytes, ((zzbb) o).bytes);
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            h = Arrays.hashCode(bytes);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }
}
