/*
 * Base for reading values of one declared field type. It takes the text converter from the
 * context's schema registry once, at construction. It reports the override class when one is
 * given, and the field's type otherwise. It asks the context to resolve a node through the
 * strategy by wrapping the node in a NodeReader. Subclasses build the instance and convert text to
 * values and back.
 */
package unnamed;

/**
 * Makes the values of one declared type while reading: the strategy of the run is asked first what
 * the node holds, and text is converted through the run's text converters.
 */
public abstract class ValueFactory implements ValueType {
    public final SerializationContext context;
    public final TransformRegistry converter;
    public final FieldType fieldType;
    public final Class override;

    public ValueFactory(SerializationContext context, FieldType fieldType) {
        this(context, fieldType, null);
    }

    public ValueFactory(SerializationContext context, FieldType fieldType, Class override) {
        this.context = context;
        // The converter is read once here, so a converter swapped into the registry later is not
        // seen by this factory.
        this.converter = context.getSchemaRegistry().converter;
        this.fieldType = fieldType;
        this.override = override;
    }

    @Override
    public Class getType() {
        // The override wins: a field declared as List with an ArrayList override reports
        // ArrayList.
        return override != null ? override : fieldType.getType();
    }

    /**
     * What the strategy resolves for the node, or null.
     */
    public ResolvedValue resolveValue(XmlInputNode node) throws Exception {
        // The factory passes itself as the ValueType, so the strategy sees what getType answers.
        return context.read(this, new NodeReader(node));
    }

    public abstract ValueInstance read(XmlInputNode node) throws Exception;

    public abstract Object readValue(String text, Class type) throws Exception;

    public abstract String writeValue(Object value) throws Exception;

    /**
     * A node being read, handed to the strategy as its own attribute map.
     */
    public static class NodeReader implements ReadNode, AttributeMap<ReadNode> {
        public final XmlInputNode node;

        public NodeReader(XmlInputNode node) {
            this.node = node;
        }

        @Override
        public AttributeMap<ReadNode> getAttributes() {
            // The reader is its own attribute map and node, so both views share the one wrapped
            // input node.
            return this;
        }

        @Override
        public ReadNode getNode() {
            return this;
        }

        @Override
        public String toString() {
            return String.valueOf(node);
        }
    }
}
