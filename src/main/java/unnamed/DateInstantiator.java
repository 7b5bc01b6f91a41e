/*
 * The constructor is looked up once, so each newInstance only invokes it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Date;

/**
 * Makes a date of the given class from epoch milliseconds, through its (long) constructor.
 */
public class DateInstantiator<T extends Date> {
    public final Constructor<T> factory;

    public DateInstantiator(Class<T> type) throws Exception {
        // Throws when the class declares no constructor that takes a long.
        this.factory = type.getDeclaredConstructor(long.class);
    }

    public T newInstance(Long time) throws Exception {
        return factory.newInstance(time);
    }
}
