/*
 * Shared base for readers that make objects of a declared type. getType passes the declared type
 * on, and getOverride asks the context whether the run's strategy yields a ready value for a node.
 * isInstantiable screens out types that cannot be constructed.
 */
package unnamed;

import java.lang.reflect.Modifier;

/**
 * Makes the objects of a declared type while reading; the strategy of the run may give a value
 * that overrides the declared type.
 */
public abstract class InstanceFactory implements ValueType {
    public final SerializationContext context;
    public final DeclaredType declaredType;

    public InstanceFactory(SerializationContext context, DeclaredType declaredType) {
        this.context = context;
        this.declaredType = declaredType;
    }

    @Override
    public Class getType() {
        return declaredType.getType();
    }

    /**
     * The value the strategy resolves for the node when it is one, else null.
     */
    public Value getOverride(InputNode node) throws Exception {
        ResolvedValue value = context.read(this, new ValueFactory.NodeReader(node));
        return value instanceof Value ? (Value) value : null;
    }

    /**
     * False for interfaces and abstract classes.
     */
    public boolean isInstantiable(Class type) {
        // Class.getModifiers also marks array and primitive types as abstract, so those count as
        // not instantiable too.
        int modifiers = type.getModifiers();
        return !Modifier.isAbstract(modifiers) && !Modifier.isInterface(modifiers);
    }
}
