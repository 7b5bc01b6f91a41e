/*
 * Every call returns a new TaskExecutor; none is cached or shared.
 */
package unnamed

/**
 * Gives each view model its own executor, so stopping one does not stop another's work.
 */
object CoroutinesExecutorProvider {

    @JvmStatic
    fun getDefaultTaskExecutor(): TaskExecutor = TaskExecutor()
}
