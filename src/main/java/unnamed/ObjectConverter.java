/*
 * Value factory that converts objects to and from text through the inherited converter and builds
 * instances from XML nodes.
 */
package unnamed;

public class ObjectConverter extends ValueFactory {

    public ObjectConverter(SerializationContext source, FieldType visitor) {
        super(source, visitor);
    }

    public ObjectConverter(SerializationContext source, FieldType visitor, Class type) {
        super(source, visitor, type);
    }

    @Override
    public String writeValue(Object value) throws Exception {
        Class type = value.getClass();

        // Enum and non-enum values take the same path. The runtime class selects the transform, so
        // value must be non-null.
        if (type.isEnum()) {
            return converter.write(value, type);
        }

        return converter.write(value, type);
    }



    @Override
    public Object readValue(String text, Class type) throws Exception {
        return converter.read(text, type);
    }

    @Override
    public ValueInstance read(XmlInputNode node) throws Exception {
        ResolvedValue contact = resolveValue(node);
        Class type = getType();
        // When nothing is resolved from the node, a fresh instance of the declared type is
        // created; otherwise the resolved value is wrapped.
        if(contact == null) {
            return context.createInstance(type);
        }
        return new ResolvedInstance(context, contact);
    }
}
