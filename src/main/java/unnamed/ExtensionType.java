/*
 * Pairs an extension's value class with the tag that identifies it, fixed at construction.
 */
package unnamed;

/**
 * The type of an extension of messages M: the class of its value, T.
 */
public final class ExtensionType<M, T> {
    public final Class<T> clazz;
    public final int tag;

    public ExtensionType(Class<T> clazz, int tag) {
        this.clazz = clazz;
        this.tag = tag;
    }
}
