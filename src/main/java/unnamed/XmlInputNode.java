/*
 * Contract for reading nodes, where the child methods default to each other in pairs: nextChild
 * calls getNext, and getNext calls nextChild. An implementation must override at least one method
 * of each pair, or a call recurses until the stack overflows. isRoot is true for a node without a
 * parent, and isElementNode is false unless overridden.
 */
package unnamed;

/**
 * A node of an XML document being read: an element or an attribute. An element reads its
 * children one by one; an attribute has none.
 */
public interface XmlInputNode {
    XmlInputNode getAttribute(String name);

    XmlNodeMap<XmlInputNode> getAttributes();

    String getName();

    String getValue() throws Exception;

    XmlInputNode getParent();

    boolean isEmpty() throws Exception;

    void skip() throws Exception;

    LineNumbered getPosition();

    default boolean isRoot() {
        return getParent() == null;
    }

    default boolean isElementNode() {
        return false;
    }

    /**
     * The next child element, or null at the end; nodes answer either this or getNext.
     */
    default XmlInputNode nextChild() throws Exception {
        return getNext();
    }

    default XmlInputNode nextChild(String name) throws Exception {
        return getNext(name);
    }

    default XmlInputNode getNext() throws Exception {
        return nextChild();
    }

    default XmlInputNode getNext(String name) throws Exception {
        return nextChild(name);
    }
}
