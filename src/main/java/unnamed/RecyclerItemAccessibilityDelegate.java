/*
 * ItemAccessibilityDelegate subclass that only keeps a reference to the
 * RecyclerViewAccessibilityDelegate it was created for.
 */
package unnamed;

/**
 * The item delegate of one list's accessibility delegate.
 */
public class RecyclerItemAccessibilityDelegate extends ItemAccessibilityDelegate {
    public final RecyclerViewAccessibilityDelegate owner;

    public RecyclerItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate owner) {
        this.owner = owner;
    }
}
