package unnamed;

/**
 * Marks the SingleThreadExecutorFactory constructor that only its own package calls.
 */
public final class ExecutorFactoryMarker {
}
