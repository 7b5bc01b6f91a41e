/*
 * Simple XML Strategy used by the SOAP serializer. The final write and read wrap Simple's node map
 * and node in an ElementMap, an input or output element and a TypeInfo, then call the two hooks.
 * By default the hooks unwrap these again and delegate to a TreeStrategy. Subclasses change how
 * values are written or read by overriding the hooks, because write and read themselves cannot be
 * overridden.
 */
package unnamed;

import java.util.Map;

import org.simpleframework.xml.strategy.Strategy;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Value;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;

/**
 * The strategy the SOAP serializer reads and writes values with. It hands each value to
 * writeWithMatcherAndParams and resolveWithMatcherAndParams, which subclasses override; by default
 * both do Simple XML's plain tree handling.
 */
public class HrsRequestMarshaller implements Strategy {
    /**
     * A single TreeStrategy per marshaller, used by every default read and write.
     */
    public final Strategy tree = new TreeStrategy();

    @Override
    public final boolean write(Type type, Object value, NodeMap<OutputNode> node, Map map) throws Exception {
        // The original node map goes into the ElementMap, and the default hook casts it back for
        // the tree strategy.
        ElementMap<XmlOutputElement> element = new ElementMap<>(node, new XmlOutputElement(node.getNode()));
        return writeWithMatcherAndParams(new TypeInfo(type), value, element, map);
    }

    @Override
    public final Value read(Type type, NodeMap<InputNode> node, Map map) throws Exception {
        ElementMap<XmlInputElement> element = new ElementMap<>(node, new XmlInputElement(node.getNode()));
        return resolveWithMatcherAndParams(new TypeInfo(type), element, map);
    }

    @SuppressWarnings("unchecked")
    public boolean writeWithMatcherAndParams(TypeInfo context, Object value, ElementMap<XmlOutputElement> override,
                                             Map<Object, Object> params) throws Exception {
        // Returns the tree strategy's answer on whether the value was fully written by the
        // strategy, which tells the serializer to skip its own handling.
        return tree.write(context.type, value, (NodeMap<OutputNode>) override.attributes, params);
    }

    @SuppressWarnings("unchecked")
    public XmlValue resolveWithMatcherAndParams(TypeInfo context, ElementMap<XmlInputElement> node,
                                                Map<Object, Object> params) throws Exception {
        // A null from the tree strategy means it supplies nothing. Returning null lets the
        // serializer read the value in its usual way.
        final Value value = tree.read(context.type, (NodeMap<InputNode>) node.attributes, params);
        if (value == null) {
            return null;
        }
        // Each XmlValue call forwards to Simple's Value, so getValue sees anything setValue
        // stored.
        return new XmlValue() {
            @Override
            public Object getValue() {
                return value.getValue();
            }

            @Override
            public void setValue(Object object) {
                value.setValue(object);
            }

            @Override
            public Class getType() {
                return value.getType();
            }

            @Override
            public int getLength() {
                return value.getLength();
            }

            @Override
            public boolean isReference() {
                return value.isReference();
            }
        };
    }
}
