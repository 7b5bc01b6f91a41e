/*
 * Pairs a location reference with its ordered node; both fields are final, so a snapshot never
 * points to another location after construction.
 */
package unnamed;

/**
 * The data at one database location, with the reference to that location.
 */
public class ChildSnapshot {
    public final Dispatcher reference;
    public final OrderedNode node;

    public ChildSnapshot(Dispatcher reference, OrderedNode node) {
        this.reference = reference;
        this.node = node;
    }

    /**
     * A static accessor, so it can be passed as a method reference.
     */
    public static Dispatcher getReference(ChildSnapshot snapshot) {
        return snapshot.reference;
    }
}
