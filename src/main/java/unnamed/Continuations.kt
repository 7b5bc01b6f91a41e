/*
 * Starts a suspend lambda with a receiver as a raw continuation that nothing has intercepted yet,
 * and lets a continuation be wrapped by its interceptor. A lambda that already is a
 * BaseContinuationImpl builds its own continuation through create. Any other lambda is wrapped in
 * a two-step state machine: its first resume runs the block, and its second passes the block's
 * result or failure on. An empty context picks the restricted base class, which carries no context
 * of its own.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    // On the first resume the label moves to 1 before the block runs, so a resume
                    // after the block suspends lands in the second branch; the block gets this
                    // object as its continuation.
                    0 -> {
                        label = 1
                        result.getOrThrow() // Rethrow exception if trouble
                        (this@createCoroutineUnintercepted as (R, Continuation<T>) -> Any?).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow() // Rethrow exception if trouble
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    else object : ContinuationImpl(completion as Continuation<Any?>, context) {
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    result.getOrThrow() // Rethrow exception if trouble
                    (this@createCoroutineUnintercepted as (R, Continuation<T>) -> Any?).invoke(receiver, this)
                }
                1 -> {
                    label = 2
                    result.getOrThrow() // Rethrow exception if trouble
                }
                else -> error("This coroutine had already completed")
            }
    }
}

fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
