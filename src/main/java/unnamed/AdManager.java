package unnamed;

/**
 * The manager of one ad slot that asks for renderers.
 */
public interface AdManager {
}
