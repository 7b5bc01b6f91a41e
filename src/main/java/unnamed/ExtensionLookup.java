/*
 * Stateless marker for an extension lookup, exposed as the single EMPTY instance.
 */
package unnamed;

/**
 * Lookup of message extensions; the empty one knows none.
 */
public final class ExtensionLookup {
    public static final ExtensionLookup EMPTY = new ExtensionLookup();

    public static ExtensionLookup getEmptyRegistry() {
        return EMPTY;
    }
}
