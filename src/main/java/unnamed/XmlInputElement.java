/*
 * Wraps a Simple XML InputNode and hands out its attributes as NamedValue objects.
 */
package unnamed;

import org.simpleframework.xml.stream.InputNode;

/**
 * An XML element being read.
 */
public final class XmlInputElement {
    public final InputNode node;

    public XmlInputElement(InputNode node) {
        this.node = node;
    }

    /**
     * Returns the named attribute, or null when the element has none of that name.
     */
    public NamedValue getAttribute(String name) {
        final InputNode attribute = node.getAttribute(name);
        if (attribute == null) {
            return null;
        }
        // The anonymous value keeps the attribute node and reads name and value from it on each
        // call, so getValue can still throw later.
        return new NamedValue() {
            @Override
            public String getName() {
                return attribute.getName();
            }

            @Override
            public String getValue() throws Exception {
                return attribute.getValue();
            }
        };
    }
}
