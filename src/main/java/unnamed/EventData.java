package unnamed;

/**
 * An event that EventForwarder hands to the EventDispatcher.
 */
public class EventData {
}
