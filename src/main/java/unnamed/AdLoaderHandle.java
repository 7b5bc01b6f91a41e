package unnamed;

/**
 * A built ad loader.
 */
public interface AdLoaderHandle {
}
