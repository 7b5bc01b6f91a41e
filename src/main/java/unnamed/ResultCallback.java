/*
 * Single-method generic callback receiving a result of type T.
 */
package unnamed;

/**
 * Handles the result of a use case.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
