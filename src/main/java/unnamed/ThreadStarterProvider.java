package unnamed;

/**
 * Supplies the thread starter of the SDK.
 */
public interface ThreadStarterProvider {
}
