/*
 * Base for a scheduled task that resumes a coroutine continuation when run. Subclasses supply the
 * continuation and the pending state. run takes the state once, installs the continuation's thread
 * context, and resumes the continuation with a cancellation, an exceptional cause or the unboxed
 * value. It then restores the context. Failures in this machinery and in processing the task
 * context are combined and reported as a CoroutinesInternalError.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.resumeWithStackTrace

internal abstract class DispatchedTask<in T>(
    @JvmField public var mode: Int
) : SchedulableTask() {

    internal abstract fun getContinuation(): Continuation<T>

    internal abstract fun takeState(): Any?

    internal open fun <T> unboxState(state: Any?): T { return state as T }

    internal open fun onResumed(state: Any?, cause: Throwable) {}

    public override fun run() {
        val taskContext = this.taskContext
        var fatalExceptionOrNull = null as? Throwable
        try {
            val delegate = getContinuation() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // The Job is checked only in cancellable modes; other modes resume even when the job
            // is cancelled.
            val job = if (mode.isCancellableMode) context[Job] else null
            val state = takeState()
            val countOrElement = prepareThreadContext(context, delegate.threadContextState)
            try {
                // A cancelled job wins over the taken state: onResumed sees both, and the
                // continuation gets the cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onResumed(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    val exception = getExceptionalCause(state)
                    if (exception != null)
                        continuation.resumeWithStackTrace(exception)
                    else
                        continuation.resume(unboxState<T>(state))
                }
            } finally {
                // Runs in finally so the thread context is restored even when resuming throws.
                restoreThreadContext(context, countOrElement)
            }
        } catch (e: Throwable) {
            // The error is held rather than rethrown so the task context below is still processed.
            fatalExceptionOrNull = e
        }

        // The task context is always processed; its failure is reported together with the task's own.
        val kek = runCatching<Unit> { taskContext.processUnconfinedEvent() }
        handleFatalException(fatalExceptionOrNull, kek.exceptionOrNull())
    }


    /**
     * Returns the exception held by an exceptionally completed state, or null.
     */
    internal fun getExceptionalCause(e: Any?): Throwable? {
        if (e is CompletedExceptionally) return e.cause
        return null
    }


    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if(exception == null && finallyException == null)
            return
        // When both calls failed, the second failure is attached as suppressed to the first, so
        // neither is lost.
        if (exception !== null && finallyException !== null)
            exception.addSuppressed(finallyException)
        val reason = exception ?: finallyException
        val finallyError = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", reason!!)
        handleCoroutineException(getContinuation().context, finallyError)
    }



}
