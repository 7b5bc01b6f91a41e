/*
 * A single no-argument factory method whose lifetime rules are left to each implementation.
 */
package unnamed;

/**
 * Supplies instances of {@code T}; the base of the app's provider and factory types.
 */
public interface Provider<T> {
    T get();
}
