/*
 * Computes a 64-bit hash of a whole byte array. hash64 chooses a path by length: empty, 1–3, 4–7,
 * 8–16, 17–32, 33–64, or more than 64 bytes. Each path reads little-endian words through readInt
 * and readLong and folds pairs of them with mixHash. Inputs over 64 bytes run a block loop whose
 * two-word states are rewritten by weakHashWithSeeds. All methods are static and keep no state, so
 * the result depends only on the bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hashing implementation for byte arrays.
 */
public final class ByteHashing {
    /**
     * Multipliers shared by every path; K0 is also the result for an empty array. Changing any
     * constant changes every hash value produced.
     */
    private static final long K0 = -7286425919675154353L;
    private static final long K1 = -4348849565147123417L;
    private static final long K2 = -5435081209227447693L;

    /**
     * Reads a little-endian int from a byte array starting at the given offset.
     *
     * @param bytes  The input byte array.
     * @param offset The offset to start reading at.
     * @return The int.
     */
    public static int readInt(final byte[] bytes, final int offset) {
        // Each byte is masked with 255 before shifting so that sign extension of negative bytes
        // does not fill higher bits. For example, bytes 01 02 03 04 give 0x04030201. The caller
        // must keep offset+3 within the array.
        return ((bytes[offset] & 255)
                | ((bytes[offset + 1] & 255) << 8)
                | ((bytes[offset + 2] & 255) << 16)
                | ((bytes[offset + 3] & 255) << 24));
    }

    public static long mixHash(long u, long v, long mul) {
        // Each round multiplies, then XORs the top 17 bits (shift 47) back into the low bits.
        // mixHash applies this to u and v twice.
        long a = (v ^ u) * mul;
        long b = (v ^ (a ^ a >>> 47)) * mul;
        return (b ^ b >>> 47) * mul;
    }

    /**
     * Returns a 64-bit hash of {@code b}.
     */
    public static long hash64(byte[] b) {
        int length = b.length;

        // bounds checking
        if (length < 0 || length > b.length) {
            throw new IndexOutOfBoundsException("Out of bound index with offput: 0 and length: " + length);
        }

        if (length <= 32) {
            if (length <= 16) {
                if (length >= 8) {
                    // For 8 to 16 bytes, the first and last 8 bytes are read, and they overlap
                    // when length < 16. For example, length 12 reads bytes 0–7 and 4–11. The
                    // multiplier is K0 + 2·length, so it depends on length.
                    long mul = K0 + ((long) length << 1);
                    long a = readLong(b, 0) + K0;
                    long c = readLong(b, length + 0 - 8);
                    return mixHash(Long.rotateRight(c, 37) * mul + a,
                            (Long.rotateRight(a, 25) + c) * mul, mul);
                }
                if (length >= 4) {
                    // For 4 to 7 bytes, the first and last 4-byte words are read as unsigned, and
                    // they overlap. For example, length 5 reads bytes 0–3 and 1–4, and the length
                    // is added to the shifted first word.
                    return mixHash(
                            ((long) length) + ((((long) readInt(b, 0)) & 0xffffffffL) << 3),
                            ((long) readInt(b, length + 0 - 4)) & 0xffffffffL, K0 + ((long) length << 1));
                }
                // For length 2, the middle index (2 >> 1) is 1, the same byte as the last. For
                // length 1, all three reads hit byte 0.
                if (length > 0) {
                    // Data is 1 to 3 bytes long: mix the first, middle and last byte.
                    long y = ((b[0] & 255) + ((b[(length >> 1) + 0] & 255) << 8)) * K0;
                    long z = length + ((b[length - 1 + 0] & 255) << 2);
                    long h = y ^ z * K1;
                    return (h ^ h >>> 47) * K0;
                }
                // An empty array returns K0 without reading any byte.
                return K0;
            }
            // For 17 to 32 bytes, the words at 0, 8, length−16 and length−8 are read. For example,
            // a 20-byte array reads offsets 0, 8, 4 and 12.
            long mul = K0 + ((long) length << 1);
            long a = readLong(b, 0) * K2;
            long c = readLong(b, 8);
            long d = readLong(b, length + 0 - 8) * mul;
            long e = readLong(b, length + 0 - 16) * K0;
            return mixHash(Long.rotateRight(a + c, 43) + Long.rotateRight(d, 30) + e,
                    a + Long.rotateRight(c + K0, 18) + d, mul);
        }
        if (length <= 64) {
            // For 33 to 64 bytes, the method first builds f and g the way the 17–32 path does. It
            // then mixes in the words at 16, 24, length−32 and length−24. For length 40, those are
            // offsets 16, 24, 8 and 16.
            long mul = K0 + ((long) length << 1);
            long a = readLong(b, 0) * K0;
            long c = readLong(b, 8);
            long d = readLong(b, length + 0 - 8) * mul;
            long e = readLong(b, length + 0 - 16) * K0;
            long f = Long.rotateRight(a + c, 43) + Long.rotateRight(d, 30) + e;
            long g = mixHash(f, Long.rotateRight(c + K0, 18) + a + d, mul);
            long h = readLong(b, 16) * mul;
            long i = readLong(b, 24);
            long j = (f + readLong(b, length + 0 - 32)) * mul;
            long k = (g + readLong(b, length + 0 - 24)) * mul;
            return mixHash(Long.rotateRight(h + i, 43) + Long.rotateRight(j, 30) + k,
                    h + Long.rotateRight(i + a, 18) + j, mul);
        }

        // For inputs over 64 bytes we loop.  Internal state consists of
        // 56 bytes: v, w, x, y, and z.
        long x = 95310865018149119L;
        long y = 2480279821605975764L;
        long z = 1390051526045402406L;
        long[] v = new long[2];
        long[] w = new long[2];
        long a = x + readLong(b, 0 + 0);

        // Set end so that after the loop we have 1 to 64 bytes left to process.
        int e = 0 + ((length - 1) / 64) * 64;
        // Worked example for length 100: e = 64, o = 35 and end = 36. The loop handles one block
        // at 0, and the final block covers bytes 36–99, overlapping it. For length 128, end = 64,
        // so the final block does not overlap.
        int o = (length - 1) & 63;
        int end = e + o - 63;

        int pos = 0;
        // The loop leaves only through the return once pos reaches e. Since length > 64 makes e at
        // least 64, at least one full block is always processed before the tail.
        while (true) {
            a = Long.rotateRight(a + y + v[0] + readLong(b, pos + 8), 37) * K2;
            y = Long.rotateRight(y + v[1] + readLong(b, pos + 48), 42) * K2;
            a ^= w[1];
            y += v[0] + readLong(b, pos + 40);
            z = Long.rotateRight(z + w[0], 33) * K2;
            // v and w are overwritten in place with the weak hashes of the block's two 32-byte
            // halves. Their new values feed the next block's updates.
            weakHashWithSeeds(b, pos, v[1] * K2, a + w[0], v);
            weakHashWithSeeds(b, pos + 32, z + w[1], y + readLong(b, pos + 16), w);
            // Swap a and z for the next block.
            long tmp = a;
            a = z;
            z = tmp;
            pos += 64;
            if (pos == e) {
                // The tail multiplier depends on the low byte of z. Adding o to w[0] brings the
                // tail length into the state.
                long mul = K2 + ((z & 0xff) << 1);
                // Process the last 64 bytes, overlapping the previous block.
                pos = end;
                w[0] += o;
                v[0] += w[0];
                w[0] += v[0];
                a = Long.rotateRight(a + y + v[0] + readLong(b, pos + 8), 37) * mul;
                y = Long.rotateRight(y + v[1] + readLong(b, pos + 48), 42) * mul;
                a ^= w[1] * 9;
                y += v[0] * 9 + readLong(b, pos + 40);
                z = Long.rotateRight(z + w[0], 33) * mul;
                weakHashWithSeeds(b, pos, v[1] * mul, a + w[0], v);
                weakHashWithSeeds(b, pos + 32, z + w[1], y + readLong(b, pos + 16), w);
                // The result combines both halves of v and w with y, a and z through three mixHash
                // calls.
                return mixHash(
                        mixHash(v[0], w[0], mul) + (y ^ y >>> 47) * K1 + a,
                        mixHash(v[1], w[1], mul) + z, mul);
            }
        }
    }

    /**
     * Loads 4 64-bit word out of 32-bytes from byte array at offset {@code offset} and performs a
     * weak hash on those words seeded by {@code a} and {@code b2}. Returns the result in {@code
     * out} (out[0] and out[1]).
     */
    public static void weakHashWithSeeds(byte[] b, int offset, long a, long b2, long[] out) {
        // Reads the 32 bytes at offset as four words, so the array must hold offset+32 bytes or
        // readLong throws. out needs at least two slots. c keeps a after only the first word has
        // been added.
        long w1 = readLong(b, offset);
        long x = readLong(b, offset + 8);
        long y = readLong(b, offset + 16);
        long z = readLong(b, offset + 24);
        a += w1;
        b2 = Long.rotateRight(b2 + a + z, 21);
        long c = a;
        a += x;
        a += y;
        b2 += Long.rotateRight(a, 44);
        out[0] = a + z;
        out[1] = b2 + c;
    }

    /**
     * Reads a long from a byte array starting at the given offset in little-endian order.
     *
     * @param bytes  The input byte array.
     * @param offset The offset to start reading at.
     * @return The long.
     */
    public static long readLong(byte[] bytes, int offset) {
        // wrap with a length of 8 sets the position to offset, so getLong reads bytes offset
        // through offset+7. wrap throws IndexOutOfBoundsException when fewer than 8 bytes remain.
        // A new buffer is made for every read.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, 8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getLong();
    }
}
