/*
 * Pairs a name with a list of items; the list reference is stored and returned as given.
 */
package unnamed;

import java.util.List;

public final class NamedItemList {
  public final String name;
  public final List<Item> items;

  public NamedItemList(String name, List<Item> list) {
    this.name = name;
    this.items = list;
  }

  public final List<Item> getItems() {
    return this.items;
  }
}
