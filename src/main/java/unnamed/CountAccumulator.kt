/*
 * Fold step that counts ThreadLocalElements. It yields 0 for none, the element itself for exactly
 * one, and otherwise the count, such as 2 for two.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object CountAccumulator : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadLocalElement<*>) {
            val count: Int = state as? Int ?: 1
            if (count != 0) {
                return count + 1
            }
            return element
        }
        return state
    }
}
