/*
 * Takes the owning object and returns the callback's result; it may throw any exception.
 */
package unnamed;

/**
 * A callback method of a serialized class, called with the object it belongs to.
 */
public interface CallbackFunction {
    Object call(Object source) throws Exception;
}
