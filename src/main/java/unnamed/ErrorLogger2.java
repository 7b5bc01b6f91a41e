/*
 * Static helpers for reflecting on service-method types. They build errors that name the method,
 * reduce a generic Type to its class, test for type variables or wildcards, and pull T out of a
 * Call<T> return type. getCallResponseType relies on getParameterUpperBound, and getRawType and
 * hasUnresolvableType recurse into arguments and components. log rethrows fatal VM errors and
 * writes all others as warnings.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Type helpers of the service-method parsing and the logging of failures met while a reply is
 * handed on.
 */
public final class ErrorLogger2 {

    private ErrorLogger2() {
    }

    /**
     * An error that names the service method it was found on.
     */
    public static RuntimeException methodError(Method method, String message, Object... args) {
        return methodError(method, null, message, args);
    }

    public static RuntimeException methodError(Method method, Throwable cause, String message, Object... args) {
        // message is a String.format pattern, e.g. "bad %s" with "x" gives "bad x". A new line is
        // then added naming the declaring class's simple name and the method, such as Api.get.
        String text = String.format(message, args);
        return new IllegalArgumentException(text + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    /**
     * The class behind a type: the raw type of a parameterized type, an array class for a generic
     * array, Object for a type variable and the upper bound's class for a wildcard.
     */
    public static Class<?> getRawType(Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // The raw type of a parameterized type must be a Class; anything else throws
            // IllegalArgumentException without a message.
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds a zero-length array of the component's raw class to get the array class, e.g.
            // List<String>[] gives List[].class.
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used: ? extends Number gives Number, and ? super
            // Integer gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    /**
     * True when the type holds a type variable or a wildcard anywhere.
     */
    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                // One unresolvable argument at any depth is enough, e.g. Map<String, List<T>> is
                // true and List<String> is false.
                if (hasUnresolvableType(typeArgument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof TypeVariable || type instanceof WildcardType) {
            return true;
        }
        // A null type ends up here and throws, with "null" as its class name.
        String className = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + className);
    }

    /**
     * The type argument at index, a wildcard standing for its upper bound.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // index must lie in [0, argument count), e.g. Map<K, V> accepts only 0 and 1.
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException(
                    "Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            // So Call<? extends Foo> yields Foo.
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /**
     * The T of a Call&lt;T&gt; return type.
     */
    public static Type getCallResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            // A raw Call has no type argument, so it is refused.
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        return getParameterUpperBound(0, (ParameterizedType) returnType);
    }

    /**
     * Logs a failure met while a reply was handed on; errors the VM can't go on after are
     * rethrown.
     */
    public static void log(Throwable t) {
        // VirtualMachineError, such as OutOfMemoryError, and LinkageError are rethrown unchanged;
        // everything else is only logged as a warning under the tag ServiceCall.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
        android.util.Log.w("ServiceCall", "Failure while handing on a reply", t);
    }
}
