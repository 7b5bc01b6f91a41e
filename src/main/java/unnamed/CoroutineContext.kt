/*
 * Defines a keyed context in which each element is itself a one-element context, and merges two
 * contexts by key. plus folds the right-hand context's elements into the left one. Each element
 * first drops any element with the same key, so the newer one wins, and an interceptor found in
 * the result is always placed last again.
 */
package unnamed

interface CoroutineContext {
    operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E?

    fun minusKey(key: CoroutineContextKey<*>): CoroutineContext

    fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) {
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // the interceptor is always moved to the end of the combined context
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element)
                    else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(rest, element), interceptor)
                    }
                } else {
                    element
                }
            }
        } else this

    interface CoroutineContextKey<E : CoroutineContextElement>

    interface CoroutineContextElement : CoroutineContext {
        val key: CoroutineContextKey<*>

        override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
            if (this.key == key) this as E else null

        override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
            operation(initial, this)
    }
}
