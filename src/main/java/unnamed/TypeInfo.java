/*
 * Wraps a Simple XML strategy Type; getType hands back the Type's class, and the wrapper keeps no
 * other state.
 */
package unnamed;

import org.simpleframework.xml.strategy.Type;

/**
 * The declared type of a value that the XML serializer is about to read or write.
 */
public final class TypeInfo {
    public final Type type;

    public TypeInfo(Type type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type.getType();
    }
}
