/*
 * Adapts a Java Consumer into a Kotlin function that calls accept.
 */
package unnamed

import java.util.function.Consumer

internal fun <T> asFunction(function: Consumer<T>): (T) -> Unit {
    return { function.accept(it) }
}
