// Local replacement of the app's servers: by-name access to the app's wire model classes, and the error replies.
package localserver;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Access by name to the fields of the app's wire model, for the request and response classes
 * that the server handles by class name, and the error a handler answers with.
 */
final class Wire {

    private Wire() {
    }

    /** A new instance of the wire class of this name; an error reply when the app lacks it. */
    static Object create(String className) throws ServiceError {
        try {
            return Class.forName(className, true, Wire.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServiceError(-99999, "Not available: " + className);
        }
    }

    static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** A list of a request as read; the reader leaves an absent list null. */
    static <T> List<T> list(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }

    static String text(Object target, String name) {
        Object value = target != null ? get(target, name) : null;
        return value != null ? value.toString() : null;
    }

    static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(target.getClass().getName() + " has no field " + name, e);
        }
    }

    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** An error the service answers with: the code and message of the error envelope. */
    static final class ServiceError extends Exception {
        final int code;

        ServiceError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
