package unnamed;

/**
 * A provider of {@code T}, the form most factories take their dependencies in.
 */
public interface Provider4<T> extends Provider<T> {
}
