/*
 * Holds the decoded value in public mutable fields; which of the three fields holds the value
 * depends on the step that wrote it last.
 */
package unnamed;

/**
 * The value a decoding step read last: an int, a long or an object (string, bytes, message).
 */
public final class DecodeState {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
