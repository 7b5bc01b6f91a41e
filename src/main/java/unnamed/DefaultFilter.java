/*
 * Supplies one shared Codec instance through the static INSTANCE field.
 */
package unnamed;

public final class DefaultFilter implements Codec {
    public static final Codec INSTANCE = new DefaultFilter();
}
