package unnamed;

/**
 * Base of the data holders that a request or a loaded ad hands on to its listener.
 */
public abstract class RequestBase {
}
