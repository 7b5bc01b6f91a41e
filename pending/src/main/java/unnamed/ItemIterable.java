package unnamed;

import java.util.Iterator;

public final class ItemIterable extends EntrySet {
  public final ItemMap map;

  public ItemIterable(ItemMap itemMap) {
    super(itemMap, null);
    map = itemMap;
  }

  /**
   * The accessor is ignored; this builds the same object as the one-argument constructor.
   */
  public ItemIterable(ItemMap itemMap, ItemMapAccessor accessor) {
    this(itemMap);
  }

  @Override
  public final Iterator iterator() {
    // Each call returns a fresh iterator over map.
    return new EntryIterator(map, null);
  }
}
