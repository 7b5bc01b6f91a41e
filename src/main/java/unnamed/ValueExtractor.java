package unnamed;

/**
 * Reads the values of a class's members for writing.
 */
public interface ValueExtractor {
}
