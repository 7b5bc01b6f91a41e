/*
 * Holds one message's extension values keyed by descriptor. The TreeMap keeps them in descriptor
 * order for iteration and writing. A shared frozen EMPTY instance serves every message that has no
 * extensions. Writers must obtain a mutable copy via clone() before calling setField, because a
 * frozen set throws. Equality and hashing depend only on the stored values, not on the frozen
 * flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The extension values of a message, ordered by field descriptor. A frozen set refuses changes.
 */
public final class ExtensionFieldSet<T extends FieldDescriptor<T>> implements Cloneable {
    private static final ExtensionFieldSet<?> EMPTY = new ExtensionFieldSet<>();

    static {
        // Freezing the shared instance keeps one message's write from appearing in every other
        // message that uses it.
        EMPTY.makeImmutable();
    }

    public TreeMap<T, Object> fields = new TreeMap<>();
    public boolean isImmutable;

    @SuppressWarnings("unchecked")
    public static <T extends FieldDescriptor<T>> ExtensionFieldSet<T> emptySet() {
        // The cast is unchecked because one empty instance serves every descriptor type.
        return (ExtensionFieldSet<T>) EMPTY;
    }

    public void makeImmutable() {
        isImmutable = true;
    }

    public Object getField(T descriptor) {
        return fields.get(descriptor);
    }

    public void setField(T descriptor, Object value) {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
        fields.put(descriptor, value);
    }

    public Iterator<Map.Entry<T, Object>> iterator() {
        return fields.entrySet().iterator();
    }

    /** Lite extensions have no required fields, so a set is always initialized. */
    public boolean isInitialized() {
        return true;
    }

    /** The size of the extensions written as message set items: group, type id and message. */
    public int getMessageSetSerializedSize() {
        int size = 0;
        for (Map.Entry<T, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            int length = serializedSize(value);
            // Per entry: start and end group tags for field 1, a type-id tag plus the field number
            // as a varint, and a message tag plus a varint length prefix plus the payload itself.
            size += 2 * UnknownFields.tagSize(1) + UnknownFields.tagSize(2)
                    + UnknownFields.varint32Size(entry.getKey().getNumber())
                    + UnknownFields.tagSize(3) + UnknownFields.varint32Size(length) + length;
        }
        return size;
    }

    /** The size of a message or of a lazily parsed field; both tell it through getSerializedSize(). */
    private static int serializedSize(Object value) {
        if (value instanceof MessageLite2) {
            return ((MessageLite2) value).getSerializedSize();
        }
        try {
            // Values other than MessageLite2 are sized reflectively; anything without a public
            // getSerializedSize returning an Integer ends in IllegalArgumentException.
            return (Integer) value.getClass().getMethod("getSerializedSize").invoke(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a message set value: " + value, e);
        }
    }

    @Override
    public ExtensionFieldSet<T> clone() {
        // The copy is never frozen, which is how a mutable set is obtained from a frozen one. The
        // map is copied, but the values themselves are shared.
        ExtensionFieldSet<T> copy = new ExtensionFieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtensionFieldSet && fields.equals(((ExtensionFieldSet<?>) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
