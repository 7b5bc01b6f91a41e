/*
 * Primitive long accessors avoid boxing, and copies keep this type.
 */
package unnamed;

/**
 * A repeated int64 field with unboxed access.
 */
public interface ProtoLongList extends LongList {
    long getLong(int index);

    void addLong(long value);

    @Override
    ProtoLongList mutableCopyWithCapacity(int capacity);
}
