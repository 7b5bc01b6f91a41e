/*
 * Gets only the new value of type T; the previous value is not passed.
 */
package unnamed;

/**
 * Hears each new state of a tracked device condition.
 */
public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
