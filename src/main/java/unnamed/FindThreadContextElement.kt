/*
 * Fold step that keeps the first ThreadLocalElement it meets in a context and yields null when the
 * context has none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object FindThreadContextElement : (ThreadLocalElement<*>?, CoroutineContext.Element) -> ThreadLocalElement<*>? {
    override fun invoke(state: ThreadLocalElement<*>?, element: CoroutineContext.Element): ThreadLocalElement<*>? {
        if (state != null) {
            return state
        }
        return element as? ThreadLocalElement<*>
    }
}
