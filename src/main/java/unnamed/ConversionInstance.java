/*
 * Creates the object behind a Value on demand and stores it there, so every later reference to
 * that value gets the same object.
 */
package unnamed;

/**
 * The object a value is read into: the value's own when it refers to one read before, else a
 * new object of the given type, which is then kept in the value.
 */
public class ConversionInstance implements Instance {
    public final SerializationContext context;
    public final Value value;
    public final Class type;

    public ConversionInstance(SerializationContext context, Value value, Class type) {
        this.context = context;
        this.value = value;
        this.type = type;
    }

    @Override
    public Object getInstance() throws Exception {
        // For a reference, whatever the value already holds is returned and nothing new is
        // created.
        if (value.isReference()) {
            return value.getValue();
        }
        Object instance = context.getInstantiator(type).resolveInstance();
        // Stored before returning, so a later reference to this value finds this object.
        value.setValue(instance);
        return instance;
    }

    @Override
    public Object setInstance(Object instance) {
        // Returns its argument, so a caller can store the object and use it in one expression.
        value.setValue(instance);
        return instance;
    }

    @Override
    public boolean isReference() {
        return value.isReference();
    }

    @Override
    public Class getType() {
        return type;
    }
}
