package unnamed;

/**
 * An event raised by a change of synced data, waiting to be handed to its listener.
 */
public final class PendingEvent {
}
