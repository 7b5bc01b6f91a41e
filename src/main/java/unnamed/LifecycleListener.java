package unnamed;

/**
 * Marks a listener of a request manager fragment's lifecycle.
 */
public interface LifecycleListener {
}
