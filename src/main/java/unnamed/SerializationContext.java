/*
 * XML serialization context that answers type and format questions for readers and writers by
 * delegating to the serializer registry. It routes value reads and writes through the value
 * strategy, together with the session scope map. At construction it builds a string resolver from
 * itself and the registry, plus a property template on that resolver, which expands strings in
 * getProperty. Per-class decorators, templates, sessions and schema nodes come from the class
 * scanner the registry returns.
 */
package unnamed;

import org.simpleframework.xml.core.PersistenceException;

public class SerializationContext implements XmlContext
{
    public StringResolver instanceStrategy;
    public PropertyTemplate traversal;
    public ValueStrategy valueStrategy;
    public XmlSerializerImpl schemaRegistry;
    public SessionMap scope;
    
    public SerializationContext(final ValueStrategy valueStrategy, final XmlSerializerImpl schemaRegistry, final SessionMap scope) {
        // The resolver must be created first, because the property template on the next line is
        // built from it.
        this.instanceStrategy = new ChainedStringResolver(this, schemaRegistry);
        this.traversal = new PropertyTemplate(this.instanceStrategy);
        this.valueStrategy = valueStrategy;
        this.schemaRegistry = schemaRegistry;
        this.scope = scope;
    }
    
    @Override
    public boolean isStrict() {
        return this.scope.isStrict();
    }
    
    @Override
    public OutputFormat getFormat() {
        return this.schemaRegistry.getFormat();
    }
    
    @Override
    public XmlSerializerImpl getSchemaRegistry() {
        return this.schemaRegistry;
    }
    
    @Override
    public String getElementName(final Class clazz) throws Exception {
        return this.schemaRegistry.getElementName(clazz);
    }
    
    @Override
    public ClassDecorator getDecorator(final Class clazz) throws Exception {
        return this.getScanner(clazz).getDecorator();
    }
    
    @Override
    public ClassTemplate getTemplate(final Class clazz) throws Exception {
        return this.getScanner(clazz).getTemplate();
    }
    
    @Override
    public boolean isFloatingPoint(final Class clazz) throws Exception {
        return this.schemaRegistry.isFloatingPoint(clazz);
    }
    
    @Override
    public String getProperty(final String s) {
        return this.traversal.process(s);
    }
    
    public final ClassScanner getScanner(final Class clazz) throws Exception {
        return this.schemaRegistry.getScanner(clazz);
    }
    
    public boolean isPrimitive(final Class clazz) throws Exception {
        return this.schemaRegistry.isPrimitiveValue(clazz);
    }
    
    @Override
    public boolean isPrimitive(final ValueType type) throws Exception {
        // Both ValueType overloads unwrap the declared class and reuse the Class-based checks.
        return this.isPrimitive(type.getType());
    }
    
    @Override
    public boolean isFloatingPoint(final ValueType type) throws Exception {
        return this.isFloatingPoint(type.getType());
    }
    
    @Override
    public TypeInstantiator getInstantiator(final Class clazz) {
        return this.schemaRegistry.getInstantiator(clazz);
    }
    
    @Override
    public SerializationSession getSession(final Class clazz) throws Exception {
        // The scanner creates the session and receives this context as its argument.
        return this.getScanner(clazz).createSession(this);
    }
    
    @Override
    public SchemaNode createNode(final Class clazz) throws Exception {
        final ClassScanner scanner = this.getScanner(clazz);
        // A null scanner means the class cannot be described, so node creation fails with a
        // PersistenceException naming the class.
        if (scanner == null) {
            throw new PersistenceException("Invalid schema class %s", clazz);
        }
        return new ClassSchema(scanner, this);
    }
    
    @Override
    public Object getValue(final Object o) {
        return this.scope.get(o);
    }
    
    @Override
    public ResolvedValue read(final ValueType type, final ReadNode node) throws Exception {
        final AttributeMap<ReadNode> attributes = node.getAttributes();
        // Read and write both require the node's attribute map; without one they throw instead of
        // passing null to the strategy.
        if (attributes == null) {
            throw new PersistenceException("No attributes for %s", node);
        }
        return this.valueStrategy.read(type, attributes, this.scope);
    }
    
    @Override
    public boolean write(final ValueType type, final Object o, final WriteNode node) throws Exception {
        final AttributeMap<WriteNode> attributes = node.getAttributes();
        if (attributes == null) {
            throw new PersistenceException("No attributes for %s", node);
        }
        return this.valueStrategy.write(type, o, attributes, this.scope);
    }
    
    @Override
    public Class getType(final ValueType type, final Object o) {
        // The runtime class of a non-null value wins over the declared type; for example, a
        // declared Object holding a String reports String.
        if (o != null) {
            return o.getClass();
        }
        return type.getType();
    }
}
