/*
 * Compares second's count to first's. Counts 2 and 1 give a negative result, so the 2-parameter
 * constructor sorts first, and ties give 0.
 */
package unnamed

import java.lang.reflect.Constructor

/**
 * Orders constructors by parameter count, most first, so the richest copy, e.g. (String,
 * Throwable), is tried before the plainer ones.
 */
class ConstructorComparator : Comparator<Constructor<*>> {
    override fun compare(first: Constructor<*>, second: Constructor<*>): Int =
        second.parameterTypes.size.compareTo(first.parameterTypes.size)
}
