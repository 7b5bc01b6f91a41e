/*
 * Generic source of values of type T, read through get.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}
