/*
 * Lets one ResolvedValue serve as both a ValueInstance and an Instance. getValue and setValue
 * delegate to getInstance and setInstance, so both views read and write the same value. Reading a
 * value that isn't matched creates an object through the context's instantiator for the value's
 * type and stores it.
 */
package unnamed;

/**
 * The object a value is read into: the resolved value when it is matched, else a new object of its
 * type, which is then kept in the resolved value.
 */
public class ResolvedInstance implements ValueInstance, Instance {
    public final XmlContext context;
    public final ResolvedValue value;

    public ResolvedInstance(XmlContext context, ResolvedValue value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public Object getInstance() throws Exception {
        if (value.isMatched()) {
            return value.getValue();
        }
        // If the instantiator throws, the exception leaves before setValue runs, so nothing is
        // stored.
        Object instance = context.getInstantiator(value.getType()).resolveInstance();
        value.setValue(instance);
        return instance;
    }

    @Override
    public Object setInstance(Object instance) {
        value.setValue(instance);
        return instance;
    }

    @Override
    public boolean isReference() {
        return value.isMatched();
    }

    @Override
    public Class getType() {
        return value.getType();
    }

    @Override
    public boolean isValid() {
        // Validity is the same as being a reference: both report isMatched.
        return isReference();
    }

    @Override
    public Object getValue() throws Exception {
        return getInstance();
    }

    @Override
    public void setValue(Object instance) {
        setInstance(instance);
    }
}
