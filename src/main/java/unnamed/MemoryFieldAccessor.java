/*
 * A FieldAccessor that hands both repeated-field operations to a FieldListSchema. clearField makes
 * the list immutable instead of emptying it.
 */
package unnamed;

/**
 * Copies and freezes the repeated field at an offset, for messages whose lists are ProtoLists
 * (FieldListSchema).
 */
public final class MemoryFieldAccessor extends FieldAccessor {
    /**
     * One schema per accessor, used by both copyField and clearField.
     */
    private final FieldListSchema lists = new FieldListSchema();

    public MemoryFieldAccessor(AccessMarker marker) {
        super(marker);
    }

    /** Appends the list of source at offset to that of target. */
    @Override
    public <L> void copyField(Object target, Object source, long offset) {
        lists.mergeList(target, source, offset);
    }

    /** Freezes the list at offset. */
    @Override
    public void clearField(Object message, long offset) {
        lists.makeImmutable(message, offset);
    }
}
