/*
 * Declares a coroutine context element keyed by its companion object b. get returns the element
 * only for that key, and minusKey removes it, leaving EmptyCoroutineContext. Implementers supply
 * b, and a does nothing by default.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface qec : CoroutineContext.Element {

    companion object b : CoroutineContext.Key<qec>

    fun <T> b(continuation: Continuation<T>): Continuation<T>

    fun a(continuation: Continuation<*>) {
    }

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            if (key === b) this as E else null

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (key === b) EmptyCoroutineContext else this
}
