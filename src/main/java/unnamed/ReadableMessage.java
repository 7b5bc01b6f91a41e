package unnamed;

/**
 * A message or message builder whose fields can be read.
 */
public interface ReadableMessage {
}
