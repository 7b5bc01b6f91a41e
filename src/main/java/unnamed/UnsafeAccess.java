/*
 * Loads the sun.misc.Unsafe handle once at class initialization through the reflective theUnsafe
 * field, keeping null when that fails. isAvailable and isFullySupported report what was found. The
 * byte methods use ordinary array indexing and never touch the handle, while the object-field
 * methods pass straight to it.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Byte access by index for the UTF-8 processors, and object fields by offset through
 * sun.misc.Unsafe where the runtime has it.
 */
public final class UnsafeAccess {
    private static final sun.misc.Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static sun.misc.Unsafe loadUnsafe() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isAvailable() {
        return UNSAFE != null;
    }

    /** Whether object fields can be read and written by offset as well. */
    public static boolean isFullySupported() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            Class<?> clazz = UNSAFE.getClass();
            // Only the presence of these methods is checked; none is invoked.
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("getObject", Object.class, long.class);
            clazz.getMethod("putObject", Object.class, long.class, Object.class);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static byte getByte(byte[] target, long index) {
        // The long index is cast to int, so it must lie within the array's bounds.
        return target[(int) index];
    }

    public static void putByte(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }

    public static long objectFieldOffset(Field field) {
        // These three need a loaded handle; with none, they throw NullPointerException.
        return UNSAFE.objectFieldOffset(field);
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
