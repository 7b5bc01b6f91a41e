/*
 * Extends the mutable list contract so copies stay ProtoLists and callers can ask whether freezing
 * has happened.
 */
package unnamed;

/**
 * A message's repeated field: a list that is frozen once its message is built.
 */
public interface ProtoList<E> extends MutableList<E> {
    @Override
    ProtoList<E> mutableCopyWithCapacity(int capacity);

    /** Same as isMutable: false once makeImmutable has run. */
    boolean isModifiable();
}
