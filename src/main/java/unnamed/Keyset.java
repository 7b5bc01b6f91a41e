/*
 * Parses keyset bytes in protocol buffer wire format with a small reader of its own, building the
 * keyset, its keys and each key's data from the fields it knows. Each parse level loops over tags,
 * where tag >>> 3 is the field number and tag & 7 the wire type; known fields are read and
 * everything else is skipped by wire type. Nested messages get a sub-reader over just their bytes,
 * so no level can read past its own end. Bad lengths, truncation and unsupported wire types throw
 * zzbbu.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaxi;
import com.google.android.gms.internal.ads.zzbbu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A set of crypto keys, read from its protocol buffer bytes: field 1 the primary key id, field 2
 * the keys; a key's field 1 is its key data (type URL 1, value 2, material type 3).
 */
public final class Keyset {
    /**
     * 0 when the bytes carry no field 1.
     */
    public final int primaryKeyId;
    public final List<Key> keys;

    public Keyset(int primaryKeyId, List<Key> keys) {
        this.primaryKeyId = primaryKeyId;
        // The keys are exposed read-only; the list given here stays the backing list.
        this.keys = Collections.unmodifiableList(keys);
    }

    public final List<Key> getKeyList() {
        return keys;
    }

    /**
     * Example: a tag byte 0x08 is field 1, wire type 0, read as the primary key id; 0x12 is field
     * 2, wire type 2, a key message. A field given twice keeps its last value; empty input gives
     * id 0 and no keys.
     */
    public static Keyset parseFrom(byte[] bytes) throws zzbbu {
        Reader reader = new Reader(bytes, 0, bytes.length);
        int primaryKeyId = 0;
        List<Key> keys = new ArrayList<>();
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            if (tag >>> 3 == 1 && (tag & 7) == 0) {
                primaryKeyId = (int) reader.varint();
            } else if (tag >>> 3 == 2 && (tag & 7) == 2) {
                // message() moves this reader past the key's bytes, so the loop carries on with
                // the next field.
                keys.add(parseKey(reader.message()));
            } else {
                // A known field number with an unexpected wire type also lands here and is
                // skipped.
                reader.skip(tag & 7);
            }
        }
        return new Keyset(primaryKeyId, keys);
    }

    /**
     * If the key has no field 1, a placeholder with an empty type URL, no bytes and unknown
     * material is used, so getKeyData never returns null.
     */
    private static Key parseKey(Reader reader) throws zzbbu {
        KeyData keyData = null;
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            if (tag >>> 3 == 1 && (tag & 7) == 2) {
                keyData = parseKeyData(reader.message());
            } else {
                reader.skip(tag & 7);
            }
        }
        return new Key(keyData != null ? keyData : new KeyData("", new byte[0], zzaxi.zzb.UNKNOWN_KEYMATERIAL));
    }

    private static KeyData parseKeyData(Reader reader) throws zzbbu {
        String typeUrl = "";
        byte[] value = new byte[0];
        zzaxi.zzb materialType = zzaxi.zzb.UNKNOWN_KEYMATERIAL;
        // The wire number is used as a position in this array, so the number 2 picks types[2].
        zzaxi.zzb[] types = zzaxi.zzb.values();
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            if (tag >>> 3 == 1 && (tag & 7) == 2) {
                // Invalid UTF-8 does not throw here; the String constructor puts a replacement
                // character in its place.
                typeUrl = new String(reader.bytes(), java.nio.charset.StandardCharsets.UTF_8);
            } else if (tag >>> 3 == 2 && (tag & 7) == 2) {
                value = reader.bytes();
            } else if (tag >>> 3 == 3 && (tag & 7) == 0) {
                // A varint with its top bit set is negative as a long and fails the range check
                // below.
                long type = reader.varint();
                // A number this reader doesn't know counts as unknown key material.
                materialType = type >= 0 && type < types.length ? types[(int) type] : zzaxi.zzb.UNKNOWN_KEYMATERIAL;
            } else {
                reader.skip(tag & 7);
            }
        }
        return new KeyData(typeUrl, value, materialType);
    }

    /** One key of the set. */
    public static final class Key {
        public final KeyData keyData;

        public Key(KeyData keyData) {
            this.keyData = keyData;
        }

        public final KeyData getKeyData() {
            return keyData;
        }
    }

    /** The material of a key: type URL, value and kind (k()). */
    public static final class KeyData {
        public final String typeUrl;
        public final byte[] value;
        public final zzaxi.zzb materialType;

        public KeyData(String typeUrl, byte[] value, zzaxi.zzb materialType) {
            this.typeUrl = typeUrl;
            this.value = value;
            this.materialType = materialType;
        }

        public final zzaxi.zzb k() {
            return materialType;
        }
    }

    /** Reads protocol buffer wire values from a range of bytes. */
    private static final class Reader {
        /**
         * Sub-readers share this array; each sees only its own range.
         */
        private final byte[] data;
        private int position;
        /**
         * Exclusive limit of this reader's range.
         */
        private final int end;

        Reader(byte[] data, int position, int end) {
            this.data = data;
            this.position = position;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        /**
         * Each byte gives 7 bits, lowest group first, and a set high bit means more follow.
         * Example: 0x96 0x01 gives 0x16 plus 1 shifted left 7, so 22 + 128 = 150. At most ten
         * bytes are read; an eleventh continuation byte makes it malformed.
         */
        long varint() throws zzbbu {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= end) {
                    throw new zzbbu("truncated varint");
                }
                byte b = data[position++];
                // The cast to long comes before the shift so that groups past bit 31 land in
                // place.
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new zzbbu("malformed varint");
        }

        byte[] bytes() throws zzbbu {
            int length = length();
            // A copy, so later changes to the result never touch the shared array.
            byte[] result = Arrays.copyOfRange(data, position, position + length);
            position += length;
            return result;
        }

        /**
         * The sub-reader starts where this one stands, and this reader then skips the same length.
         */
        Reader message() throws zzbbu {
            int length = length();
            Reader reader = new Reader(data, position, position + length);
            position += length;
            return reader;
        }

        private int length() throws zzbbu {
            long length = varint();
            // Checked against what is left in this reader's range, so copies and sub-readers can
            // never run past end. Example: 5 bytes left and a length of 6 throws.
            if (length < 0 || length > end - position) {
                throw new zzbbu("length out of range");
            }
            return (int) length;
        }

        /**
         * 0 is a varint, 1 eight fixed bytes, 2 a length and that many bytes, 5 four fixed bytes;
         * group types 3 and 4 and anything else throw.
         */
        void skip(int wireType) throws zzbbu {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    advance(length());
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new zzbbu("unsupported wire type " + wireType);
            }
        }

        private void advance(int count) throws zzbbu {
            // A field longer than what is left throws instead of moving past end.
            if (count > end - position) {
                throw new zzbbu("truncated field");
            }
            position += count;
        }
    }
}
