/*
 * Static only, with a private constructor so no instance is made.
 */
package unnamed;

/**
 * Argument checks for reflective helpers.
 */
public final class ClassChecks {

    private ClassChecks() {
    }

    /**
     * Throws NullPointerException naming the parameter when the class is null.
     */
    public static void check(Class<?> type) {
        // Fails fast with a message that names the type parameter.
        if (type == null) {
            throw new NullPointerException("Parameter specified as non-null is null: type");
        }
    }
}
