/*
 * A Runnable base with two mutable fields that a scheduler fills in. submissionTime starts at 0,
 * and taskContext starts as NonBlocking, whose processUnconfinedEvent does nothing.
 */
package unnamed

/**
 * A unit of work for a scheduler: a Runnable that carries the time it was submitted and the
 * context it runs in.
 */
internal abstract class SchedulableTask : Runnable {
    @JvmField var submissionTime: Long = 0L
    @JvmField var taskContext: TaskContext = TaskContext.NonBlocking
}

/**
 * What a task's scheduler does once the task has run.
 */
internal interface TaskContext {
    fun processUnconfinedEvent()

    /**
     * A non-blocking task holds no scheduler slot, so there is nothing to give back after it.
     */
    object NonBlocking : TaskContext {
        override fun processUnconfinedEvent() {}
    }
}
