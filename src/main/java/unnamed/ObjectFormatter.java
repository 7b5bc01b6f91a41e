/*
 * Static helper over Class.getSimpleName; a null value throws NullPointerException.
 */
package unnamed;

/**
 * Short names of objects for toString output.
 */
public final class ObjectFormatter {

    private ObjectFormatter() {
    }

    /**
     * The class name without its package, e.g. "CompletedExceptionally".
     */
    public static String simpleClassName(Object value) {
        return value.getClass().getSimpleName();
    }
}
