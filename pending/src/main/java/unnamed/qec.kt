package unnamed

import kotlin.coroutines.EmptyCoroutineContext

interface qec : sec.b {

    companion object b : sec.c<qec>

    fun <T> b(continuation: pec<T>): pec<T>

    fun a(continuation: pec<*>) {
    }

    /**
     * Only the companion key b matches this element.
     */
    public override fun <E : sec.b> a(key: sec.c<E>): E? =
            if (key === b) this as E else null

    /**
     * Removing its own key leaves EmptyCoroutineContext. Any other key leaves this unchanged.
     */
    public override fun b(key: sec.c<*>): sec =
            if (key === b) EmptyCoroutineContext else this
}
