package unnamed;

/**
 * Collects the child changes that a filter makes while it updates a snapshot.
 */
public interface ChangeCollector {
}
