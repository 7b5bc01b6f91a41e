/*
 * Holds a message with a byte payload, a repeated list of byte arrays and a string tag, and writes
 * them as fields 1, 2 and 4 before the base class output. writeTo and getSerializedSize skip the
 * same cases, so the computed size matches the bytes written. equals and hashCode cover data, tag,
 * items and non-empty unknown fields but not enabled, and every copy method ends in deepCopy.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class PayloadMessage extends BaseMessage implements Cloneable {
    public byte[] data;
    public String tag;
    public byte[][] items;
    public boolean enabled;

    /**
     * With these defaults, writeTo emits none of this class's own fields.
     */
    public PayloadMessage() {
        this.data = EmptyArrays.EMPTY_BYTES;
        this.tag = "";
        this.items = EmptyArrays.EMPTY_BYTES_ARRAY;
        this.enabled = false;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(ByteWriter writer) throws IOException {
        if (!Arrays.equals(this.data, EmptyArrays.EMPTY_BYTES)) {
            writer.writeBytes(1, this.data);
        }
        // Each non-null element is written as its own field 2 entry; null elements are skipped,
        // not written as empty entries.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                final byte[] array = this.items[i];
                if (array != null) {
                    writer.writeBytes(2, array);
                }
            }
        }
        if (this.tag != null && !this.tag.equals("")) {
            writer.writeString(4, this.tag);
        }
        super.writeTo(writer);
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (!Arrays.equals(this.data, EmptyArrays.EMPTY_BYTES)) {
            size += ByteWriter.computeBytesSize(1, this.data);
        }
        // Adds the no-tag size of each non-null element, then one byte per counted element for its
        // field 2 tag. For items {a, null, b} this adds size(a) + size(b) + 2.
        int sizeWithItems = size;
        if (this.items != null) {
            sizeWithItems = size;
            if (this.items.length > 0) {
                int count = 0;
                int index = 0;
                while (true) {
                    sizeWithItems = size;
                    if (index >= this.items.length) {
                        break;
                    }
                    int nextCount = count;
                    int nextSize = size;
                    final byte[] array = this.items[index];
                    if (array != null) {
                        nextCount = count + 1;
                        nextSize = size + ByteWriter.computeBytesSizeNoTag(array);
                    }
                    ++index;
                    count = nextCount;
                    size = nextSize;
                }
                sizeWithItems = size + count * 1;
            }
        }
        int total = sizeWithItems;
        // A null or empty tag adds nothing, which matches writeTo.
        if (this.tag != null) {
            total = sizeWithItems;
            if (!this.tag.equals("")) {
                total = sizeWithItems + ByteWriter.computeStringSize(4, this.tag);
            }
        }
        return total;
    }

    @Override
    public final CloneableMessage copy() throws CloneNotSupportedException {
        return (PayloadMessage)clone();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.deepCopy();
    }

    @Override
    public final BaseMessage copyMessage() throws CloneNotSupportedException {
        return (PayloadMessage)clone();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayloadMessage)) {
            return false;
        }
        final PayloadMessage m = (PayloadMessage)o;
        if (!Arrays.equals(this.data, m.data)) {
            return false;
        }
        if (this.tag == null) {
            if (m.tag != null) {
                return false;
            }
        }
        else if (!this.tag.equals(m.tag)) {
            return false;
        }
        if (!InternalArrays.arraysEqual(this.items, m.items)) {
            return false;
        }
        // Unknown fields count only when they are non-empty. If this side has some, they must be
        // equal; otherwise the other side must be null or empty.
        compareUnknownFields: {
            if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
                return this.unknownFields.equals(m.unknownFields);
            }
            if (m.unknownFields == null) {
                break compareUnknownFields;
            }
            if (!m.unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final PayloadMessage deepCopy() {
        try {
            final PayloadMessage payloadMessage = (PayloadMessage)super.copyMessage();
            if (this.items != null && this.items.length > 0) {
                // Only the outer items array is cloned here. The copy can replace elements without
                // affecting this message, but it shares the inner byte arrays, and data is not
                // cloned in this method.
                payloadMessage.items = this.items.clone();
                return payloadMessage;
            }
            return payloadMessage;
        }
        catch (CloneNotSupportedException cause) {
            // Wraps the checked exception because deepCopy declares none.
            throw new AssertionError((Object)cause);
        }
    }

    @Override
    public final int hashCode() {
        final int n = 527 + PayloadMessage.class.getName().hashCode();
        final int hashCode = Arrays.hashCode(this.data);
        int hashCode2;
        if (this.tag == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.tag.hashCode();
        }
        final int itemsHash = InternalArrays.arrayHashCode(this.items);
        int hashCode3;
        if (this.unknownFields == null || this.unknownFields.isEmpty()) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.unknownFields.hashCode();
        }
        // The fixed 1237 term sits where enabled would go, so enabled never changes the hash; this
        // matches equals ignoring it.
        return ((((n * 31 + hashCode) * 31 + hashCode2) * 31 + itemsHash) * 31 + 1237) * 31 + hashCode3;
    }
}
