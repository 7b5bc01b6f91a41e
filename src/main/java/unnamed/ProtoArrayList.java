/*
 * List backed by a plain List, whose add, remove and set call ensureMutable first and then bump
 * modCount after changing the backing list. EMPTY is made immutable in the static block and is
 * shared by emptyList for every element type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoArrayList<E> extends AbstractProtoList<E> {
   public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>();
   public final List<E> list;

   static {
      EMPTY.makeImmutable();
   }

   public ProtoArrayList() {
      // The default backing list starts with an initial capacity of 10.
      this(new ArrayList(10));
   }

   public ProtoArrayList(List<E> list) {
      this.list = list;
   }

   public static <E> ProtoArrayList<E> emptyList() {
      return (ProtoArrayList<E>) EMPTY;
   }

   public final void add(int index, E element) {
      ensureMutable();
      list.add(index, element);
      modCount++;
   }

   public final E get(int index) {
      return list.get(index);
   }

   /**
    * Rejects a capacity below the current size; the result wraps a new ArrayList holding the same
    * elements, so changes to it leave this list's backing list alone.
    */
   public final ProtoList mutableCopyWithCapacity(int minCapacity) {
      if (minCapacity < size()) throw new IllegalArgumentException();
      ArrayList list = new ArrayList(minCapacity);
      list.addAll(this.list);
      return new ProtoArrayList(list);
   }

   public final E remove(int index) {
      ensureMutable();
      E list = this.list.remove(index);
      modCount++;
      return list;
   }

   public final E set(int index, E element) {
      ensureMutable();
      E set = this.list.set(index, element);
      modCount++;
      return set;
   }

   public final int size() {
      return this.list.size();
   }
}
