/*
 * Implements FieldAccessor's copy and clear operations by passing the message and offset to one
 * ListFieldSchema per accessor, which works on the list found at that offset.
 */
package unnamed;

/**
 * Copies and freezes the repeated field at an offset, for messages whose lists may be of any List
 * class (ListFieldSchema).
 */
public final class UnsafeFieldAccessor extends FieldAccessor {
    private final ListFieldSchema lists = new ListFieldSchema();

    public UnsafeFieldAccessor(AccessMarker marker) {
        super(marker);
    }

    /** Appends the list of source at offset to that of target. */
    @Override
    public <L> void copyField(Object target, Object source, long offset) {
        lists.mergeListsAt(target, source, offset);
    }

    /** Freezes the list at offset. */
    @Override
    public void clearField(Object message, long offset) {
        lists.makeImmutableListAt(message, offset);
    }
}
