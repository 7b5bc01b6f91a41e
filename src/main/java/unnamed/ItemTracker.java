/*
 * Add, remove, membership and emptiness operations over TrackedItem values.
 */
package unnamed;

public interface ItemTracker {
    void addItem(TrackedItem item);

    boolean containsItem(TrackedItem item);

    boolean isEmpty();

    boolean removeItem(TrackedItem item);
}
