/*
 * Maps attribute names to the attribute nodes of one source node, keeping insertion order;
 * iterating the map yields the names, not the nodes.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The attribute nodes of a node by name, in document order.
 */
public class InputNodeMap extends LinkedHashMap<String, XmlInputNode> implements NodeCollection<XmlInputNode> {
    /**
     * The node these attributes belong to; the second constructor builds every XmlAttributeNode
     * with it.
     */
    public final XmlInputNode source;

    public InputNodeMap(XmlInputNode source) {
        this.source = source;
    }

    /**
     * Takes the attributes of the element as the parser reported them.
     */
    public InputNodeMap(XmlInputNode source, TextBuffer element) {
        this.source = source;
        for (Filter attribute : element) {
            XmlAttributeNode node = new XmlAttributeNode(source, attribute);
            // Attributes whose name comes out empty are left out; for a repeated name the later
            // node replaces the earlier one but keeps the earlier one's place in the order.
            if (!node.getName().isEmpty()) {
                put(node.getName(), node);
            }
        }
    }

    @Override
    public XmlInputNode get(String name) {
        return super.get(name);
    }

    /**
     * The attribute of the given name, or null.
     */
    public XmlInputNode h(String name) {
        return get(name);
    }

    @Override
    public Iterator<String> iterator() {
        return keySet().iterator();
    }
}
