/*
 * Simulates an XML attribute as a leaf input node under a parent element. One constructor copies
 * namespace, prefix, raw, value and name from a Filter; the other sets only name and value and
 * leaves the rest null. The node reports no attribute, no next node and no emptiness, skip does
 * nothing, and its position is the parent's.
 */
package unnamed;


/**
 * Xml node type for attribute simulation
 */
public class XmlAttributeNode implements XmlInputNode {

    public XmlInputNode parent;

    public Object raw;
    public String namespace;
    public String prefix;
    public String value;
    public String name;

    public XmlAttributeNode(XmlInputNode parent, Filter flavor) {
        this.namespace = flavor.getNamespace();
        this.prefix = flavor.getPrefix();
        this.raw = flavor.getRaw();
        this.value = flavor.getValue();
        this.name = flavor.getName();
        this.parent = parent;
    }

    public XmlAttributeNode(XmlInputNode parent, String name, String value) {
        this.parent = parent;
        this.value = value;
        this.name = name;
    }

    @Override
    public XmlNodeMap<XmlInputNode> getAttributes() {
        // Attributes come from an InputNodeMap built over this node, unlike getAttribute, which
        // returns null for any name.
        return new InputNodeMap(this);
    }

    @Override
    public XmlInputNode getAttribute(String name) {
        return null;
    }

    @Override
    public XmlInputNode getNext(String name) {
        return null;
    }

    @Override
    public XmlInputNode getNext() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public XmlInputNode getParent() {
        return parent;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void skip() {
    }

    @Override
    public LineNumbered getPosition() {
        // Needs a non-null parent, since it reads the parent's position.
        return parent.getPosition();
    }

    @Override
    public String toString() {
        // E.g. name id and value 7 print as attribute id='7'.
        return String.format("attribute %s='%s'", name, value);
    }
}
