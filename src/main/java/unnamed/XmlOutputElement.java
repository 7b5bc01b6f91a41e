/*
 * Wraps a Simple XML OutputNode; its one operation adds an attribute to that node.
 */
package unnamed;

import org.simpleframework.xml.stream.OutputNode;

/**
 * An XML element being written.
 */
public final class XmlOutputElement {
    public final OutputNode node;

    public XmlOutputElement(OutputNode node) {
        this.node = node;
    }

    /**
     * Marks the element with the SOAP action of the operation it carries, as its soapAction
     * attribute; a null action leaves the element unmarked.
     */
    public void setSoapAction(String action) {
        // The null check keeps a null from being written as the attribute value.
        if (action != null) {
            node.setAttribute("soapAction", action);
        }
    }
}
