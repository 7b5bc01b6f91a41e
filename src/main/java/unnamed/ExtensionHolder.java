/*
 * Holds either a decoded extension value or a list of raw unknown fields, together with the
 * extension type. toByteArray sizes a buffer with getSerializedSize and fills it with writeTo, and
 * hashCode and some equals paths rely on those bytes. Both serialization paths complete only when
 * there is no value and the unknown-field list is empty, which gives zero bytes. Otherwise they
 * throw NoSuchMethodError.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the value or the unknown fields of an extension.
 */
public final class ExtensionHolder implements Cloneable {

    /** The type of this extension. */
    public ExtensionType<?, ?> type;

    /** The unknown fields of this extension. */
    public List<Object> unknownFields = new ArrayList<>();

    /** The value of this extension. */
    public Object value;

    /** Serializes this object into the {@code output}; values and unknown fields are not supported. */
    public final void writeTo(ByteWriter output) throws IOException {
        if (value != null) {
            throw new NoSuchMethodError();
        } else {
            Iterator<Object> iterator = unknownFields.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw new NoSuchMethodError();
            }
        }
    }

    /** Returns the byte array of this object. */
    public final byte[] toByteArray() throws IOException {
        // The buffer is sized exactly from getSerializedSize, so writeTo must fill exactly that
        // many bytes. For an empty holder the result is a zero-length array.
        byte[] result = new byte[getSerializedSize()];
        ByteWriter output = ByteWriter.newInstance(result);
        writeTo(output);
        return result;
    }

    /** Returns the serialized size of this object. */
    public final int getSerializedSize() {
        int totalSize = 0;
        if (value != null) {
            throw new NoSuchMethodError();
        } else {
            Iterator<Object> iterator = unknownFields.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw new NoSuchMethodError();
            }
        }
        return totalSize;
    }

    /** Makes a copy of this object. */
    public final ExtensionHolder copy() {
        ExtensionHolder copy = new ExtensionHolder();
        try {
            copy.type = type;
            // A null list stays null in the copy. Otherwise the elements go into the copy's own
            // new list, so the two lists are separate but share element objects.
            if (unknownFields == null) {
                copy.unknownFields = null;
            } else {
                copy.unknownFields.addAll(unknownFields);
            }
            // Array values get new arrays so changes to the copy do not reach the original. For
            // byte[][] and CloneableMessage[], each element is also cloned, one level deeper.
            if (value != null) {
                if (value instanceof CloneableMessage) {
                    copy.value = ((CloneableMessage) value).clone();
                } else if (value instanceof byte[]) {
                    copy.value = ((byte[]) value).clone();
                } else if (value instanceof byte[][]) {
                    byte[][] values = (byte[][]) value;
                    byte[][] copiedValues = new byte[values.length][];
                    copy.value = copiedValues;
                    for (int i = 0; i < values.length; i++) {
                        copiedValues[i] = values[i].clone();
                    }
                } else if (value instanceof boolean[]) {
                    copy.value = ((boolean[]) value).clone();
                } else if (value instanceof int[]) {
                    copy.value = ((int[]) value).clone();
                } else if (value instanceof long[]) {
                    copy.value = ((long[]) value).clone();
                } else if (value instanceof float[]) {
                    copy.value = ((float[]) value).clone();
                } else if (value instanceof double[]) {
                    copy.value = ((double[]) value).clone();
                } else if (value instanceof CloneableMessage[]) {
                    CloneableMessage[] values = (CloneableMessage[]) value;
                    CloneableMessage[] copiedValues = new CloneableMessage[values.length];
                    copy.value = copiedValues;
                    for (int i = 0; i < values.length; i++) {
                        copiedValues[i] = (CloneableMessage) values[i].clone();
                    }
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // CloneableMessage.clone can throw CloneNotSupportedException. It is rethrown
            // unchecked, so copy declares no checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExtensionHolder)) {
            return false;
        }

        ExtensionHolder other = (ExtensionHolder) o;
        // If either side lacks a decoded value, the unknown-field lists decide when both exist.
        // Only a null list falls through to comparing serialized bytes.
        if (value == null || other.value == null) {
            if (unknownFields != null && other.unknownFields != null) {
                return unknownFields.equals(other.unknownFields);
            }
            try {
                return Arrays.equals(toByteArray(), other.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        // Types are compared by reference, so equal values under distinct type objects are
        // unequal.
        if (type != other.type) {
            return false;
        }
        // type.clazz picks the branch, so value must be an array whenever the type's class is an
        // array class.
        if (!type.clazz.isArray()) {
            return value.equals(other.value);
        }
        // Arrays.equals only supports Object[] and equals() are reference equality, so special case
        // them.
        if (value instanceof byte[]) {
            return Arrays.equals((byte[]) value, (byte[]) other.value);
        }
        if (value instanceof int[]) {
            return Arrays.equals((int[]) value, (int[]) other.value);
        }
        if (value instanceof long[]) {
            return Arrays.equals((long[]) value, (long[]) other.value);
        }
        if (value instanceof float[]) {
            return Arrays.equals((float[]) value, (float[]) other.value);
        }
        if (value instanceof double[]) {
            return Arrays.equals((double[]) value, (double[]) other.value);
        }
        if (value instanceof boolean[]) {
            return Arrays.equals((boolean[]) value, (boolean[]) other.value);
        }
        // Remaining arrays, such as byte[][] or message arrays, are compared element by element,
        // recursing into nested arrays.
        return Arrays.deepEquals((Object[]) value, (Object[]) other.value);
    }

    @Override
    public final int hashCode() {
        // The result is 31 * 17 plus the hash of the serialized bytes. For an empty holder,
        // Arrays.hashCode of a zero-length array is 1, giving 528.
        int result = 17;
        int valueHash;
        try {
            valueHash = Arrays.hashCode(toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        result = 31 * result + valueHash;
        return result;
    }
}
