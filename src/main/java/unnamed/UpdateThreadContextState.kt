/*
 * Fold step that updates each ThreadLocalElement for the context and pushes the state it returns
 * onto the stack.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object UpdateThreadContextState : (ObjectStack, CoroutineContext.Element) -> ObjectStack {
    override fun invoke(state: ObjectStack, element: CoroutineContext.Element): ObjectStack {
        if (element is ThreadLocalElement<*>) {
            state.push(element.updateThreadContext(state.getContext()))
        }
        return state
    }
}
