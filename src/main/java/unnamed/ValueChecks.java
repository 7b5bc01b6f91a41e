/*
 * Rejects a function result that is null or any completion signal other than undefined and null,
 * which pass as ordinary results.
 */
package unnamed;

/**
 * Checks on results of script functions.
 */
public final class ValueChecks {
    private ValueChecks() {
    }

    /**
     * A function result is invalid when missing or a control signal (break, continue, return).
     */
    public static boolean isInvalid(Value<?> value) {
        return value == null || (value instanceof CompletionSignal
                && value != CompletionSignal.UNDEFINED && value != CompletionSignal.NULL);
    }
}
