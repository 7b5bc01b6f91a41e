/*
 * Receives a value of any type through a single call.
 */
package unnamed;

/**
 * Takes a value.
 */
public interface ValueConsumer {
    void accept(Object value);
}
