/*
 * A single-method interface, so a lambda or a method reference can implement it.
 */
package unnamed;

/**
 * Builds a new value on each call.
 */
public interface Producer<T> {

    T produce();
}
