package unnamed;

/**
 * Provider of {@code T}, the form the child component builder providers implement.
 */
public interface wdc<T> extends Provider2<T> {
}
