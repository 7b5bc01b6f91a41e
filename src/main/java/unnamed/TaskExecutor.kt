/*
 * Each task runs in a coroutine on the main looper and reports through a consumer that reposts
 * every result to the main thread. SupervisorJob keeps one failing task from cancelling the
 * others. stop() cancels running tasks and sets a flag that is checked at delivery, so results
 * already posted are dropped too.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

/**
 * Runs tasks as coroutines on the main thread, where they may set their view model's live data
 * (their use cases move blocking work to Dispatchers.IO themselves), and hands their results on
 * there, until it is stopped; results that arrive after stop() are dropped.
 */
class TaskExecutor {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope = CoroutineScope(SupervisorJob() + Executor { mainHandler.post(it) }.asCoroutineDispatcher())
    @Volatile private var stopped = false

    fun <Result> execute(task: suspend ResultConsumer<Result>.() -> Unit, consumer: ResultConsumer<Result>) {
        val onMainThread = ResultConsumer<Result> { value ->
            mainHandler.post { if (!stopped) consumer.accept(value) }
        }
        scope.launch { onMainThread.task() }
    }

    fun stop() {
        stopped = true
        scope.cancel()
    }
}
