/*
 * Subclasses freeze or merge a repeated field located by an offset; the constructor ignores its
 * marker argument.
 */
package unnamed;

/**
 * Operations on the repeated field stored at an offset of a message.
 */
public abstract class ListFieldSchemaBase {
    public ListFieldSchemaBase(AccessMarker marker) {
    }

    public abstract void makeImmutable(Object message, long offset);

    public abstract <E> void mergeList(Object message, Object other, long offset);
}
