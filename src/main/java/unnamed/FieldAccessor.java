/*
 * Abstract strategy with copy and clear operations that take objects plus a long argument, and two
 * shared implementations that are created once at class load and handed out by the static getters.
 */
package unnamed;

public abstract class FieldAccessor {

    public abstract <L> void copyField(Object target, Object source, long f);

    public abstract void clearField(Object message, long f);

    public static final FieldAccessor unsafeAccessor = new UnsafeFieldAccessor(null);

    public static final FieldAccessor memoryAccessor = new MemoryFieldAccessor(null);

    public FieldAccessor() {

    }

    // Same as the no-argument constructor; the tag is ignored.
    public FieldAccessor(AccessMarker tag) {
        this();
    }

    public static FieldAccessor getUnsafeAccessor() {
        return unsafeAccessor;
    }

    public static FieldAccessor getMemoryAccessor() {
        return memoryAccessor;
    }

}
