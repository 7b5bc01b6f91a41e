/*
 * Static helpers that read generic type arguments from a method's return type or first parameter.
 * getDependents lists the arguments of a ParameterizedType, and toClass reduces each argument to a
 * Class.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the element types of generic collections and maps off method signatures.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * The class of the first type argument of the method's return type, or null when it has none.
     */
    public static Class getReturnDependent(Method method) {
        Class[] dependents = getDependents(method.getGenericReturnType());
        // For a List<String> return type this returns String.class; for a plain String return type
        // it returns null.
        return dependents.length > 0 ? dependents[0] : null;
    }

    /**
     * The classes of the type arguments of the method's first parameter; empty when it has none.
     */
    public static Class[] getParameterDependents(Method method) {
        Type[] types = method.getGenericParameterTypes();
        // Only the first parameter is inspected, and a method without parameters gives an empty
        // array.
        return types.length > 0 ? getDependents(types[0]) : new Class[0];
    }

    public static Class[] getDependents(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return new Class[0];
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        Class[] result = new Class[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            result[i] = toClass(arguments[i]);
        }
        return result;
    }

    public static Class toClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            // Uses the raw type, so an argument Map<String, Integer> yields Map.class.
            return toClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class component = toClass(((GenericArrayType) type).getGenericComponentType());
            // Builds a zero-length array only to get its class, so List<String>[] becomes
            // List[].class.
            return component == null ? null : java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        // Wildcards such as ? extends Number and type variables such as T fall back to
        // Object.class.
        return Object.class;
    }
}
