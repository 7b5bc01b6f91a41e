/*
 * Holds one pending result at a time between resumeWith and the task's run: the run reads it
 * through takeState, and getContinuation returns this wrapper itself. The mode constants 0 to 2
 * follow the class; this class is created in cancellable mode.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Wraps a continuation so that resuming it goes through the dispatcher: the result is stored and
 * this task is handed to the dispatcher, which runs it where it wants. When the dispatcher needs no
 * dispatch, the task runs at once in the caller's thread.
 */
internal class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : DispatchedTask<T>(MODE_CANCELLABLE), Continuation<T> {
    /**
     * Written by resumeWith before dispatch and read once by takeState; it holds either a value or
     * a CompletedExceptionally.
     */
    private var state: Any? = null

    /** Counted once: the thread context elements of the continuation's context. */
    @JvmField val threadContextState: Any = countThreadContextElements(continuation.context)

    override val context: CoroutineContext
        get() = continuation.context

    override fun getContinuation(): Continuation<T> = this

    override fun takeState(): Any? {
        val taken = state
        // Cleared on take, so the same result cannot be delivered twice and the reference is
        // released.
        state = null
        return taken
    }

    override fun resumeWith(result: Result<T>) {
        // Failures are wrapped in CompletedExceptionally, so the task can tell them apart from
        // ordinary values, including null.
        state = result.exceptionOrNull()?.let { CompletedExceptionally(it, false) } ?: result.getOrNull()
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            run()
        }
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, $continuation]"
}

internal const val MODE_ATOMIC = 0
internal const val MODE_CANCELLABLE = 1
internal const val MODE_CANCELLABLE_REUSABLE = 2

/** Only the cancellable modes check the job before resuming. */
internal val Int.isCancellableMode: Boolean
    get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE
