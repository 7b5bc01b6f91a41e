/*
 * Reads, freezes and merges list fields stored at raw offsets inside message objects, reached
 * through UnsafeAccess. makeImmutableListAt swaps a field's list for a read-only form,
 * getMutableListWithCapacity swaps it for a writable one with spare room, and mergeListsAt uses
 * the latter to append a source object's list onto the destination's. Each method picks its
 * handling by the kind of list: MessageList, a PrimitiveList that is also a ProtoList, the JDK
 * unmodifiable wrapper, UnmodifiableStringList, or any other list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends BaseListFieldSchema {
    /**
     * The class of the Collections.unmodifiableList wrapper, taken from an empty list, is used to
     * recognise lists that are already wrapped.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();
    public ListFieldSchema() {
        super(null);
    }

    public ListFieldSchema(AccessMarker access) {
        this();
    }


    public static <E> List<E> getList(Object obj, long offset) {
        return (List) UnsafeAccess.getObject(obj, offset);
    }

    @Override
    public final void makeImmutableListAt(Object listContainer, long offset) {
        List originalList = (List) UnsafeAccess.getObject(listContainer, offset);
        List immutableList;
        // A MessageList is replaced by its copy() result.
        if (originalList instanceof MessageList) {
            immutableList = ((MessageList) originalList).copy();
        } else if (unmodifiableListClass.isAssignableFrom(originalList.getClass())) {
            // An already wrapped list is left in place and nothing is written back.
            return;
        } else {
            // Primitive proto lists are frozen in place and keep the same object, so no write back
            // is needed; an already frozen one is left alone.
            if (originalList instanceof PrimitiveList && originalList instanceof ProtoList) {
                ProtoList mutableList = (ProtoList) originalList;
                if (mutableList.isModifiable()) {
                    mutableList.makeImmutable();
                }

                return;
            }

            // Any other list gets a JDK unmodifiable view, which still reflects later changes made
            // to the original list object.
            immutableList = Collections.unmodifiableList(originalList);
        }

        UnsafeAccess.putObject(listContainer, offset, immutableList);
    }

    // Returns a modifiable list stored at the offset, replacing it with a larger copy when needed.
    public static <L> List<L> getMutableListWithCapacity(Object obj, long offset, int capacity) {
        List list = getList(obj, offset);
        List newList;
        // Any empty list is replaced by a fresh list with the requested capacity, even one that is
        // already writable. An empty MessageList becomes a LazyStringArrayList.
        if (list.isEmpty()) {
            if (list instanceof MessageList) {
                list = new LazyStringArrayList(capacity);
            } else if (list instanceof PrimitiveList && list instanceof ProtoList) {
                list = ((ProtoList) list).mutableCopyWithCapacity(capacity);
            } else {
                list = new ArrayList(capacity);
            }

            UnsafeAccess.putObject(obj, offset, list);
            return (List) list;
        } else {
            // A wrapped read-only list is copied into an ArrayList sized for old plus new
            // elements. For example, 3 elements with capacity 2 give an ArrayList with initial
            // capacity 5 that holds those 3 elements.
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                newList = new ArrayList(list.size() + capacity);
                newList.addAll(list);
                UnsafeAccess.putObject(obj, offset, newList);
                return newList;
            } else if (list instanceof UnmodifiableStringList) {
                newList = new LazyStringArrayList(list.size() + capacity);
                newList.addAll((UnmodifiableStringList) list);
                UnsafeAccess.putObject(obj, offset, newList);
                return newList;
            } else {
                // A frozen primitive proto list is swapped for a mutable copy, while a modifiable
                // one falls through unchanged.
                if (list instanceof PrimitiveList && list instanceof ProtoList) {
                    ProtoList protobufList = (ProtoList) list;
                    if (!protobufList.isModifiable()) {
                        list = protobufList.mutableCopyWithCapacity(list.size() + capacity);
                        UnsafeAccess.putObject(obj, offset, list);
                        return (List) list;
                    }
                }

                // Other non-empty lists, including a non-empty MessageList, are returned as stored
                // and are not resized, so callers write into the field's own list.
                return list;
            }
        }
    }

    @Override
    public final <E> void mergeListsAt(Object destObj, Object srcObj, long offset) {
        List sourceList = getList(srcObj, offset);
        // The destination is made writable first, with room for the source's size.
        List destList = getMutableListWithCapacity(destObj, offset, sourceList.size());
        int destinationSize = destList.size();
        int originSize = sourceList.size();
        // Appends only when both lists are non-empty; the sizes are read before the append.
        if (destinationSize > 0 && originSize > 0) {
            destList.addAll(sourceList);
        }

        // If the destination was empty, the destination field points to the source's own list
        // object; otherwise it keeps the merged list. For example, dest [x] and src [a] give [x,
        // a], while dest [] and src [a, b] share src's list.
        UnsafeAccess.putObject(destObj, offset, destinationSize > 0 ? destList : sourceList);
    }
}
