/*
 * One static guard that returns its argument or throws.
 */
package unnamed;

/**
 * Checks values returned by provider methods.
 */
public final class ProvisionChecks {
    public static <T> T checkNotNull(T value, String errorMessage) {
        // Throws NullPointerException carrying the given message; non-null values pass through
        // unchanged.
        if (value == null) {
            throw new NullPointerException(errorMessage);
        }
        return value;
    }
}
