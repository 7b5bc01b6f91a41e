/*
 * List field handling that reads and writes message lists directly at a raw field offset through
 * UnsafeAccess.
 */
package unnamed;

import java.util.List;

public final class FieldListSchema extends ListFieldSchemaBase {
  public FieldListSchema() {
    super(null);
  }

  public FieldListSchema(AccessMarker tag) {
    this();
  }

  @SuppressWarnings("unchecked")
  public static <E> ProtoList<E> getList(Object message, long offset) {
    return (ProtoList<E>) UnsafeAccess.getObject(message, offset);
  }

  @Override
  public final void makeImmutable(Object message, long offset) {
    getList(message, offset).makeImmutable();
  }

  @Override
  public final <E> void mergeList(Object message, Object other, long offset) {
    ProtoList<E> mine = getList(message, offset);
    ProtoList<E> theirs = getList(other, offset);
    int size = mine.size();
    int otherSize = theirs.size();
    if (size > 0 && otherSize > 0) {
      if (!mine.isModifiable()) {
        mine = mine.mutableCopyWithCapacity(size + otherSize);
      }
      mine.addAll(theirs);
    }
    // Example: mine size 0, theirs size 3 stores theirs' own list object in message. Mine size 2
    // and immutable, theirs size 3 stores a copy of capacity 5 holding all five. If theirs is
    // empty, mine is stored back unchanged.
    UnsafeAccess.putObject(message, offset, size > 0 ? mine : theirs);
  }
}
