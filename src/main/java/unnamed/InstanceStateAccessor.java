package unnamed;

/**
 * Reads and writes the saved instance state of a screen; the login screen holds one as an injected
 * dependency.
 */
public interface InstanceStateAccessor {
}
