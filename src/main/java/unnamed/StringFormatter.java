/*
 * Keeps one shared instance behind a private constructor.
 */
package unnamed;

/**
 * The String companion of compiled Kotlin code, which formats through String.format.
 */
public final class StringFormatter {
    public static final StringFormatter INSTANCE = new StringFormatter();

    private StringFormatter() {
    }
}
