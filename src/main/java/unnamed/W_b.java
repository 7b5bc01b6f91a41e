package unnamed;

/**
 * Factory of {@code T}, the form some module factories implement.
 */
public interface W_b<T> extends Factory<T> {
}
