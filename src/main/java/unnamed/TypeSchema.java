package unnamed;

/**
 * The schema of messages of type T, as a ProviderFactory provides it.
 */
public interface TypeSchema<T> {
}
