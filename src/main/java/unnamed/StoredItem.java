/*
 * Builds an item from an id and a label through Item.
 */
package unnamed;

/**
 * An item as kept in an item repository; see Item.
 */
public class StoredItem extends Item {
    public StoredItem(String id, String label) {
        super(id, label);
    }
}
