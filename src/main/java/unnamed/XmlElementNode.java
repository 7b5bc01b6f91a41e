/*
 * Element node of an XML input tree. It keeps its parent, an attribute map built over the same
 * source, and an ElementReader. Child navigation, skipping, value reading and emptiness checks are
 * delegated to that reader with this node as the target. Name and position come from the source.
 */
package unnamed;


public class XmlElementNode implements XmlInputNode {

    public final InputNodeMap attributeMap;
    public final XmlInputNode parent;
    public final ElementReader reader;
    public final TextBuffer source;

    public XmlElementNode(XmlInputNode parent, ElementReader reader, TextBuffer source) {
        this.attributeMap = new InputNodeMap(this, source);
        this.reader = reader;
        this.parent = parent;
        this.source = source;
    }

    @Override
    public XmlInputNode nextChild(String name) throws Exception {
        return reader.readChild(this, name);
    }

    @Override
    public XmlInputNode nextChild() throws Exception {
        return reader.readChild(this);
    }

    @Override
    public void skip() throws Exception {
        reader.skip(this);
    }

    @Override
    public XmlInputNode getAttribute(String name) {
        return attributeMap.h(name);
    }

    @Override
    public NodeCollection<XmlInputNode> getAttributes() {
        return attributeMap;
    }

    @Override
    public boolean isElementNode() {
        return true;
    }

    @Override
    public XmlInputNode getParent() {
        return parent;
    }

    @Override
    public String getValue() throws Exception {
        return reader.readValue(this);
    }

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public boolean isEmpty() throws Exception {
        // An element with any attribute counts as non-empty without consulting the reader; only an
        // element without attributes asks the reader.
        if (!attributeMap.isEmpty()) {
            return false;
        }
        return reader.isEmpty(this);
    }

    @Override
    public LineNumbered getPosition() {
        // A new LineInfo is made from the source on every call.
        return new LineInfo(source);
    }

    @Override
    public String toString() {
        // For example, an element named item prints as "element item".
        return String.format("element %s", getName());
    }
}
