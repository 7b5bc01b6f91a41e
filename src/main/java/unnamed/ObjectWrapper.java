/*
 * wrap and a put any object inside a binder stub; unwrap gets it back either from the wrapper
 * itself or from the binder behind it.
 */
package unnamed;

import android.os.IBinder;

/**
 * Wraps an object in a binder so that it can be passed through a binder call in this process.
 */
public final class ObjectWrapper<T> extends AdSession.Stub {
    public final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> AdSession wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    public static <T> AdSession a(T object) {
        return wrap(object);
    }

    /**
     * The object a wrapper holds. Only wrappers made in this process can be opened.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).wrapped;
        }
        // When the wrapper is not an ObjectWrapper itself, the object asBinder returns may still
        // be one.
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) binder).wrapped;
        }
        // Any other wrapper holds no local object and is rejected.
        throw new IllegalArgumentException("The wrapper was not made in this process.");
    }
}
