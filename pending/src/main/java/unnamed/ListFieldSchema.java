package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends BaseListFieldSchema {
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();
    public ListFieldSchema() {
        super(null);
    }

    public ListFieldSchema(ListFieldSchemaAccess access) {
        this();
    }


    public static <E> List<E> getList(Object obj, long offset) {
        return (List) UnsafeUtil.getObject(obj, offset);
    }

    @Override
    public final void makeImmutableListAt(Object listContainer, long offset) {
        List originalList = (List) UnsafeUtil.getObject(listContainer, offset);
        List immutableList;
        if (originalList instanceof LazyStringList) {
            immutableList = ((LazyStringList) originalList).getUnmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(originalList.getClass())) {
            return;
        } else {
            if (originalList instanceof PrimitiveList && originalList instanceof ProtobufList) {
                ProtobufList mutableList = (ProtobufList) originalList;
                if (mutableList.isModifiable()) {
                    mutableList.makeImmutable();
                }

                return;
            }

            immutableList = Collections.unmodifiableList(originalList);
        }

        UnsafeUtil.putObject(listContainer, offset, immutableList);
    }

    // Returns a modifiable list stored at the offset, replacing it with a larger copy when needed.
    public static <L> List<L> getMutableListWithCapacity(Object obj, long offset, int capacity) {
        List list = getList(obj, offset);
        List newList;
        if (list.isEmpty()) {
            if (list instanceof LazyStringList) {
                list = new LazyStringArrayList(capacity);
            } else if (list instanceof PrimitiveList && list instanceof ProtobufList) {
                list = ((ProtobufList) list).mutableCopyWithCapacity(capacity);
            } else {
                list = new ArrayList(capacity);
            }

            UnsafeUtil.putObject(obj, offset, list);
            return (List) list;
        } else {
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                newList = new ArrayList(list.size() + capacity);
                newList.addAll(list);
                UnsafeUtil.putObject(obj, offset, newList);
                return newList;
            } else if (list instanceof UnmodifiableLazyStringList) {
                newList = new LazyStringArrayList(list.size() + capacity);
                newList.addAll((UnmodifiableLazyStringList) list);
                UnsafeUtil.putObject(obj, offset, newList);
                return newList;
            } else {
                if (list instanceof PrimitiveList && list instanceof ProtobufList) {
                    ProtobufList protobufList = (ProtobufList) list;
                    if (!protobufList.isModifiable()) {
                        list = protobufList.mutableCopyWithCapacity(list.size() + capacity);
                        UnsafeUtil.putObject(obj, offset, list);
                        return (List) list;
                    }
                }

                return list;
            }
        }
    }

    @Override
    public final <E> void mergeListsAt(Object destObj, Object srcObj, long offset) {
        List sourceList = getList(srcObj, offset);
        List destList = getMutableListWithCapacity(destObj, offset, sourceList.size());
        int destinationSize = destList.size();
        int originSize = sourceList.size();
        if (destinationSize > 0 && originSize > 0) {
            destList.addAll(sourceList);
        }

        UnsafeUtil.putObject(destObj, offset, destinationSize > 0 ? destList : sourceList);
    }
}
