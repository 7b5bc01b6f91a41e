package unnamed;

/**
 * A message that a DeliverRunnable hands to the dispatcher's listener.
 */
public class Message2 {
}
