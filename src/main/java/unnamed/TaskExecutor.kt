package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs tasks as coroutines in the background and hands their results to the main thread, until
 * it is stopped; results that arrive after stop() are dropped.
 */
class TaskExecutor(dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mainHandler = Handler(Looper.getMainLooper())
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
