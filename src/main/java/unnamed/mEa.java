/*
 * Hands out one value of type T each time zza() is called.
 */
package unnamed;

/**
 * Supplies a value.
 */
public interface mEa<T> {
    T zza();
}
