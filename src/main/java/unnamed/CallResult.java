/*
 * An immutable pair of a success flag and the service's answer string, fixed at construction.
 */
package unnamed;

/**
 * The result of a call to the service: whether it succeeded, and its answer.
 */
public class CallResult {
    public final boolean success;
    public final String value;

    public CallResult(boolean success, String value) {
        this.success = success;
        this.value = value;
    }
}
