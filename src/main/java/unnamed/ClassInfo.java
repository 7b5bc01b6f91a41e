/*
 * Lists the constructors and tells whether instances can be made and whether the type is
 * primitive.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * What a class offers for making its objects.
 */
public interface ClassInfo {
    Constructor[] getConstructors();

    /**
     * False for an inner class that needs an outer object.
     */
    boolean isInstantiable();

    boolean isPrimitive();
}
