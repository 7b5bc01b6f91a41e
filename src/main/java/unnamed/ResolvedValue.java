/*
 * The type decides what object is created when no value is matched, and setValue stores that
 * object.
 */
package unnamed;

/**
 * What a strategy resolved for a value: its type, and the value itself once matched.
 */
public interface ResolvedValue {
    /**
     * True when the value is already known, so no new object is made.
     */
    boolean isMatched();

    Object getValue();

    void setValue(Object value);

    Class getType();
}
