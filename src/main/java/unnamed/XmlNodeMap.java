/*
 * Lookup by attribute name plus an emptiness test.
 */
package unnamed;

/**
 * The attributes of a node by name; iterating gives the names.
 */
public interface XmlNodeMap<T> extends Iterable<String> {
    T get(String name);

    boolean isEmpty();
}
