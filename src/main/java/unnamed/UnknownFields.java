/*
 * Keeps unknown fields in two parallel arrays, tags and objects, whose first count slots are in
 * use; each tag packs the field number above three wire-type bits. put appends and grows the
 * arrays, b and d compute encoded sizes, and a(Writer) and b(Writer) send the fields in the order
 * the writer reports. A set is mutable until a() freezes it. c() shares one frozen empty set,
 * while a(first, second) builds a fresh mutable one.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;
import com.google.android.gms.internal.measurement.zzdu;

import java.io.IOException;
import java.util.Arrays;

/**
 * The fields of a message that its class does not know, kept as tags and values in the order they
 * were read: Long for varint and fixed64, Integer for fixed32, the bytes of a length-delimited
 * field, and UnknownFields for a group.
 */
public final class UnknownFields {
    /**
     * Zero-length arrays and isMutable false, so a put on it throws before any growth is
     * attempted.
     */
    private static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    /**
     * -1 means not yet computed; put resets it and b() stores the computed size.
     */
    public int memoizedSerializedSize = -1;
    public boolean isMutable;

    private UnknownFields(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    /** The shared empty, frozen set. */
    public static UnknownFields c() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFields create() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** A new mutable set with the fields of first followed by those of second. */
    public static UnknownFields a(UnknownFields first, UnknownFields second) {
        int count = first.count + second.count;
        // Arrays.copyOf trims or pads first's arrays to exactly count slots, dropping spare
        // capacity, and second's entries are placed from index first.count. The values are the
        // same objects, not copies. Because the result is full, its next put grows it.
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.objects, count);
        System.arraycopy(second.objects, 0, objects, first.count, second.count);
        return new UnknownFields(count, tags, objects, true);
    }

    /** Makes the set immutable. */
    public void a() {
        isMutable = false;
    }

    public void put(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Grows by 8 while fewer than four fields are held, otherwise by half: a full set of 8
            // becomes 12, then 18.
            int grow = count < 4 ? 8 : count >> 1;
            tags = Arrays.copyOf(tags, count + grow);
            objects = Arrays.copyOf(objects, count + grow);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
        memoizedSerializedSize = -1;
    }

    /** The size of the fields in the wire format. */
    public int b() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // The low three bits are the wire type; for example, tag 8 is field 1 with wire type
            // 0.
            int number = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    // For example, field 1 holding 150 takes tagSize(1) = 1 plus two varint bytes,
                    // 3 bytes in all.
                    size += tagSize(number) + varint64Size((Long) objects[i]);
                    break;
                case 1:
                    size += tagSize(number) + 8;
                    break;
                case 2:
                    int length = bytesLength(objects[i]);
                    size += tagSize(number) + varint32Size(length) + length;
                    break;
                case 3:
                    // A group is bracketed by a start tag and an end tag with the same number,
                    // hence twice tagSize, plus the nested set's own size.
                    size += 2 * tagSize(number) + ((UnknownFields) objects[i]).b();
                    break;
                case 5:
                    size += tagSize(number) + 4;
                    break;
                // Wire types 4, 6 and 7 have no size rule here and throw.
                default:
                    throw new IllegalStateException("Protocol message tag had invalid wire type.");
            }
        }
        memoizedSerializedSize = size;
        return size;
    }

    /** The size of the fields written as message set items (each value is a message's bytes). */
    public int d() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            int length = bytesLength(objects[i]);
            // Each item costs start and end group tags for field 1, a field-2 tag with the number
            // as a varint, and a field-3 tag with length and bytes. For example, number 100 with
            // 10 bytes gives 2+1+1+1+1+10 = 16. Every value must be bytes-like, because
            // bytesLength casts it.
            size += 2 * tagSize(1) + tagSize(2) + varint32Size(tags[i] >>> 3)
                    + tagSize(3) + varint32Size(length) + length;
        }
        return size;
    }

    /** Writes the fields as message set items. */
    public void a(Writer writer) throws IOException {
        // A DESCENDING writer gets the items last to first; any other writer gets them first to
        // last.
        if (writer.fieldOrder() == ProtoMessage.FieldOrder.DESCENDING) {
            for (int i = count - 1; i >= 0; i--) {
                writer.writeMessageSetItem(tags[i] >>> 3, objects[i]);
            }
        } else {
            for (int i = 0; i < count; i++) {
                writer.writeMessageSetItem(tags[i] >>> 3, objects[i]);
            }
        }
    }

    /** Writes the fields in the order the writer asks for. */
    public void b(Writer writer) throws IOException {
        // An empty set writes nothing and never asks the writer for its order.
        if (count == 0) {
            return;
        }
        if (writer.fieldOrder() == ProtoMessage.FieldOrder.ASCENDING) {
            for (int i = 0; i < count; i++) {
                writeField(tags[i], objects[i], writer);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                writeField(tags[i], objects[i], writer);
            }
        }
    }

    private static void writeField(int tag, Object value, Writer writer) throws IOException {
        int number = tag >>> 3;
        switch (tag & 7) {
            case 0:
                writer.writeVarint64(number, (Long) value);
                break;
            case 1:
                writer.writeFixed64(number, (Long) value);
                break;
            case 2:
                writer.writeBytes(number, value);
                break;
            case 3:
                // For a descending writer the group is mirrored: end tag, then the nested fields
                // (which b also reverses), then start tag. The whole sequence is therefore the
                // exact reverse of the ascending one.
                if (writer.fieldOrder() == ProtoMessage.FieldOrder.ASCENDING) {
                    writer.writeStartGroup(number);
                    ((UnknownFields) value).b(writer);
                    writer.writeEndGroup(number);
                } else {
                    writer.writeEndGroup(number);
                    ((UnknownFields) value).b(writer);
                    writer.writeStartGroup(number);
                }
                break;
            case 5:
                writer.writeFixed32(number, (Integer) value);
                break;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    /** Prints each field as its number and value, one per line. */
    public void appendTo(StringBuilder sb, int indent) {
        for (int i = 0; i < count; i++) {
            TextFormatPrinter2.appendField(sb, indent, String.valueOf(tags[i] >>> 3), objects[i]);
        }
    }

    static int bytesLength(Object bytes) {
        // zzdu's length is read through zza() and zzdl's through size(); anything else must be a
        // byte[], or the cast throws ClassCastException.
        if (bytes instanceof zzdu) {
            return ((zzdu) bytes).zza();
        }
        if (bytes instanceof zzdl) {
            return ((zzdl) bytes).size();
        }
        return ((byte[]) bytes).length;
    }

    static int tagSize(int number) {
        // The wire type sits in the low three bits, so the tag's size depends only on the number:
        // fields 1 to 15 take 1 byte, and 16 takes 2 (16<<3 = 128).
        return varint32Size(number << 3);
    }

    static int varint32Size(int value) {
        // Each test asks whether any bit above the lowest 7, 14, 21 or 28 is set. For example, 300
        // passes the second test and takes 2 bytes, and a negative int always takes 5.
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    static int varint64Size(long value) {
        int size = 1;
        // The shift is unsigned, so a negative long takes all 10 bytes: -1 needs ten 7-bit groups
        // to cover 64 bits.
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields other = (UnknownFields) obj;
        // Only the first count slots are compared, in order. Spare capacity, mutability and the
        // memoized size don't matter, but the same fields in another order make the sets unequal.
        if (count != other.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tags[i] != other.tags[i] || !objects[i].equals(other.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int tagsHash = 17;
        int objectsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
            objectsHash = objectsHash * 31 + objects[i].hashCode();
        }
        // Mixes count, the tag hash and the value hash over the same slots that equals compares;
        // an empty set hashes to (527*31+17)*31+17 = 506991.
        return ((527 + count) * 31 + tagsHash) * 31 + objectsHash;
    }
}
