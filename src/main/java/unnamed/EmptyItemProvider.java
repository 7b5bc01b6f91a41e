/*
 * ItemRepository that keeps nothing: getItems returns an empty list for any key, and setItems
 * ignores its input.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EmptyItemProvider implements ItemRepository {
    @Override
    public List<Item> getItems(ItemKey key) {
        return Collections.emptyList();
    }

    @Override
    public void setItems(ItemKey key, List<Item> list) {
    }
}
