/*
 * Reads and writes item lists by key, with an empty provider as the default.
 */
package unnamed;

import java.util.List;

public interface ItemRepository {

    ItemRepository DEFAULT = new EmptyItemProvider();

    List<Item> getItems(ItemKey key);

    void setItems(ItemKey key, List<Item> filteredItems);
}
