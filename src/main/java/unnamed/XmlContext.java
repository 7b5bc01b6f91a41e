/*
 * Gathers what a serialization run needs behind one interface, and serves as a KeyValueSource by
 * answering get through getValue. createInstance and getInstance each build a new ResolvedInstance
 * bound to this context. That instance wraps a MatchedValue holding only the class, with null for
 * its other two parts.
 */
package unnamed;

/**
 * The context of a serialization run: its format and session, the descriptions of classes and the
 * strategy that resolves the types of values.
 */
public interface XmlContext extends KeyValueSource {
    boolean isStrict();

    OutputFormat getFormat();

    XmlSerializerImpl getSchemaRegistry();

    String getElementName(Class type) throws Exception;

    ClassDecorator getDecorator(Class type) throws Exception;

    ClassTemplate getTemplate(Class type) throws Exception;

    boolean isFloatingPoint(Class type) throws Exception;

    boolean isFloatingPoint(ValueType type) throws Exception;

    boolean isPrimitive(ValueType type) throws Exception;

    /**
     * The text with its ${name} placeholders filled.
     */
    String getProperty(String text);

    TypeInstantiator getInstantiator(Class type);

    SerializationSession getSession(Class type) throws Exception;

    SchemaNode createNode(Class type) throws Exception;

    /**
     * The session value stored under the key, or null.
     */
    Object getValue(Object key);

    ResolvedValue read(ValueType type, ReadNode node) throws Exception;

    boolean write(ValueType type, Object value, WriteNode node) throws Exception;

    Class getType(ValueType type, Object value);

    @Override
    default Object get(Object key) {
        // Delegation means get and getValue always agree, both giving null for a missing key.
        return getValue(key);
    }

    /**
     * A new object of the type, made when it is first read.
     */
    default ValueInstance createInstance(Class type) {
        return new ResolvedInstance(this, new MatchedValue(null, null, type));
    }

    default Instance getInstance(Class type) {
        return new ResolvedInstance(this, new MatchedValue(null, null, type));
    }
}
