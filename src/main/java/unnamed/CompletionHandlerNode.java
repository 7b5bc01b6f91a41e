package unnamed;

/**
 * A node that a job calls with the cause of its completion, or null when it completed normally.
 */
public interface CompletionHandlerNode {
}
