/*
 * Abstracts a repeated field found by an offset inside a message object: subclasses freeze that
 * list or merge another message's list into it.
 */
package unnamed;

/**
 * Operations on the repeated field stored at an offset of a message.
 */
public abstract class BaseListFieldSchema {
    public BaseListFieldSchema(AccessMarker marker) {
    }

    public abstract void makeImmutableListAt(Object message, long offset);

    public abstract <E> void mergeListsAt(Object message, Object other, long offset);
}
