/*
 * Single-method supplier of a value of type T.
 */
package unnamed;

/**
 * Supplies a value: a set of flags or one of their values.
 */
public interface FlagProvider2<T> {
    T get();
}
