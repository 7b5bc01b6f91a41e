// Stand-in for Play services' clearcut protobuf runtime CodedOutputStream (obfuscated zzbn): sizes of fields in the protobuf wire format.
package com.google.android.gms.internal.clearcut;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class zzbn {
    private zzbn() {
    }

    /** Size of a varint holding the value (as unsigned 32 bits). */
    static int varint32Size(int value) {
        if ((value & (0xffffffff << 7)) == 0) return 1;
        if ((value & (0xffffffff << 14)) == 0) return 2;
        if ((value & (0xffffffff << 21)) == 0) return 3;
        if ((value & (0xffffffff << 28)) == 0) return 4;
        return 5;
    }

    static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** Size of a field's tag. */
    public static int e(int fieldNumber) {
        return varint32Size(fieldNumber << 3);
    }

    /** Size of a varint (uint64) field. */
    public static int e(int fieldNumber, long value) {
        return e(fieldNumber) + varint64Size(value);
    }

    /** Size of a fixed64 field. */
    public static int g(int fieldNumber, long value) {
        return e(fieldNumber) + 8;
    }

    /** Size of a fixed32 field. */
    public static int i(int fieldNumber, int value) {
        return e(fieldNumber) + 4;
    }

    /** Size of a length-delimited bytes field. */
    public static int c(int fieldNumber, zzbb value) {
        return e(fieldNumber) + varint32Size(value.size()) + value.size();
    }

    /** Size of a message field; the message tells its own size through getSerializedSize(). */
    public static int c(int fieldNumber, Object message) {
        int size = serializedSize(message);
        return e(fieldNumber) + varint32Size(size) + size;
    }

    /** Size of a message set extension holding raw bytes: the group (field 1), its type id (2) and its message (3). */
    public static int d(int typeId, zzbb value) {
        return (e(1) << 1) + e(2) + varint32Size(typeId) + c(3, value);
    }

    private static int serializedSize(Object message) {
        try {
            Method method = message.getClass().getMethod("getSerializedSize");
            return ((Number) method.invoke(message)).intValue();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a message: " + message, e);
        }
    }
}
