/*
 * Pairs an element's attribute map with the element object of type T; both are fixed at
 * construction, and getNode returns the element unchanged.
 */
package unnamed;

import org.simpleframework.xml.stream.Node;
import org.simpleframework.xml.stream.NodeMap;

/**
 * The attributes of one XML element during serialization, together with the element itself.
 */
public final class ElementMap<T> {
    public final NodeMap<? extends Node> attributes;
    public final T node;

    public ElementMap(NodeMap<? extends Node> attributes, T node) {
        this.attributes = attributes;
        this.node = node;
    }

    public T getNode() {
        return node;
    }
}
