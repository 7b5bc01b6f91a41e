package unnamed;

/**
 * Marks a mapping for values of type T.
 */
public interface TypeMapping<T> {
}
