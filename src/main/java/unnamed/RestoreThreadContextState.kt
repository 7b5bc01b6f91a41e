/*
 * Fold step that restores each ThreadLocalElement with the next state popped from the stack,
 * walking elements in the same order UpdateThreadContextState pushed them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object RestoreThreadContextState : (ObjectStack, CoroutineContext.Element) -> ObjectStack {
    override fun invoke(state: ObjectStack, element: CoroutineContext.Element): ObjectStack {
        if (element is ThreadLocalElement<*>) {
            @Suppress("UNCHECKED_CAST")
            (element as ThreadLocalElement<Any?>).restoreThreadContext(state.getContext(), state.pop())
        }
        return state
    }
}
