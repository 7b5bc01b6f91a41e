/*
 * Saves and restores the thread-local state of a coroutine context's ThreadLocalElements around a
 * run. prepareThreadContext returns a token for the old state, and restoreThreadContext must
 * receive that token with the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal fun countThreadContextElements(context: CoroutineContext): Any {
    return context.fold(0, countAccumulator)!!
}

/**
 * A count from countThreadContextElements may be passed as oldState to skip recounting. A count of
 * 0 gives ZERO_SENTINEL, and two or more push each element's old state onto an ObjectStack. A
 * single element is updated directly and its old value returned.
 */
internal fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val contextState: Any = oldState ?: countThreadContextElements(context)
    @Suppress("UNCHECKED_CAST")
    return if (contextState === 0)
        ZERO_SENTINEL
        else if (contextState is Int)
            context.fold(ObjectStack(context, contextState), updateThreadContextState)

            else
                (contextState as ThreadLocalElement<Any?>).updateThreadContext(context)
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === ZERO_SENTINEL) {
        return
    } else {
        // A non-stack token comes from the single-element path, so that lone element is looked up
        // again and handed the token.
        if (oldState !is ObjectStack) {
            @Suppress("UNCHECKED_CAST")
            (context.fold(null, findThreadContextElement) as ThreadLocalElement<Any?>).restoreThreadContext(context, oldState)
        } else {
            oldState.reset()
            context.fold(oldState, restoreThreadContextState)
        }

    }
}

private val ZERO_SENTINEL: ThreadContextSentinel = ThreadContextSentinel("ZERO")
internal val countAccumulator: (Any?, CoroutineContext.Element) -> Any? = CountAccumulator
internal val findThreadContextElement: (ThreadLocalElement<*>?, CoroutineContext.Element) -> ThreadLocalElement<*>? = FindThreadContextElement
internal val updateThreadContextState: (ObjectStack, CoroutineContext.Element) -> ObjectStack = UpdateThreadContextState
internal val restoreThreadContextState: (ObjectStack, CoroutineContext.Element) -> ObjectStack = RestoreThreadContextState
