/*
 * launch only hands the suspend block and the consumer to the executor, which decides where and
 * when it runs; the block runs with the consumer as its receiver.
 */
package unnamed

/**
 * Work that runs once on a [TaskExecutor] and hands each of its results to a [ResultConsumer].
 */
class OneTimeTask<Result>(private val task: suspend ResultConsumer<Result>.() -> Unit) {

    fun launch(taskExecutor: TaskExecutor, consumer: ResultConsumer<Result>) {
        taskExecutor.execute(task, consumer)
    }
}
