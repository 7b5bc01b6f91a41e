/*
 * A Kotlin property delegate backed by one field. setValue stores the value, marks it assigned and
 * calls the change callback. getValue returns the stored value, or before any assignment asks
 * zeroValue for a default found by reflection on the owning object's class.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of a view binder that runs [onChange] on every assignment, so the binder can tell its
 * views to re-read it. Until it is first assigned it holds the zero value of its type (false, 0,
 * Unit), or null for other types.
 */
class PropertyDelegate<T>(private val onChange: () -> Unit) : ReadWriteProperty<Any?, T> {

    private var assigned = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!assigned) {
            // Because assigned stays false here, each read before the first set repeats the
            // reflection lookup.
            value = zeroValue(thisRef, property.name)
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        assigned = true
        onChange()
    }

    /**
     * Reads the property's type from the getter that Kotlin generates for it.
     */
    private fun zeroValue(thisRef: Any?, name: String): Any? {
        val suffix = name.replaceFirstChar { it.uppercaseChar() }
        // Only methods declared on the owner's own class are searched, not inherited ones;
        // example: property "count" matches getCount, isCount or count, and no match or a null
        // owner gives null.
        val getter = thisRef?.javaClass?.declaredMethods?.firstOrNull {
            it.parameterCount == 0 && (it.name == "get$suffix" || it.name == "is$suffix" || it.name == name)
        } ?: return null
        return when (getter.returnType) {
            // a Java generic types the property as a platform type, whose getter returns the boxed class
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> false
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> 0
            java.lang.Long.TYPE, java.lang.Long::class.java -> 0L
            Unit::class.java, Void.TYPE -> Unit
            else -> null
        }
    }
}
