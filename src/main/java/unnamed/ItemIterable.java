/*
 * Entry-set view over a SortedArrayMap whose iterator walks the map through EntryIterator.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterable extends EntrySet {
  public final SortedArrayMap map;

  public ItemIterable(SortedArrayMap itemMap) {
    super(itemMap, null);
    map = itemMap;
  }

  public ItemIterable(SortedArrayMap itemMap, AccessMarker accessor) {
    // The accessor is ignored; this behaves exactly like the one-argument constructor.
    this(itemMap);
  }

  @Override
  public final Iterator iterator() {
    return new EntryIterator(map, null);
  }
}
