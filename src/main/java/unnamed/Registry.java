/*
 * Contract for creating items from keys and for registering or unregistering them.
 */
package unnamed;

public interface Registry {

    Item create(Item.ItemKey key);

    void register(Item item);

    void unregister(Item item);


}
