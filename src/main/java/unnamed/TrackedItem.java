package unnamed;

/**
 * An item an ItemTracker tracks.
 */
public class TrackedItem {
}
