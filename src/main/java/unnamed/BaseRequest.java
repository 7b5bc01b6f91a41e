/*
 * Records, when an instance is built, the type argument that its subclass gave.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JSON mapping, which erasure would otherwise lose: a subclass names
 * the full type as its type argument, for example {@code extends BaseRequest<List<HRSLocation>>},
 * and getType() returns it.
 */
public abstract class BaseRequest<T> {

    public final Type type;

    public BaseRequest() {
        Type superclass = getClass().getGenericSuperclass();
        // Only a direct subclass with a type argument passes. A raw subclass, or a class two
        // levels below, sees a plain Class here, and the constructor throws.
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName() + " must name its type argument");
        }
        // For extends BaseRequest<Map<String, Integer>> this is the whole Map<String, Integer>,
        // not just Map.
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
