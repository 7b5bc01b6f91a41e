@file:JvmName("OneTimeTaskKt")

package unnamed

import androidx.lifecycle.LiveData

/**
 * Launches the receiving task on [taskExecutor] and exposes its results as live data.
 * @param [taskExecutor] the executor to run the task on
 * @return a livedata of the same type as the receiving task result
 */
fun <Result> OneTimeTask<Result>.subscribeAsLiveData(taskExecutor: TaskExecutor): LiveData<Result> {
    val response: TaskLiveData<Result> = TaskLiveData()
    // The task starts before the live data is returned, so values it accepts early are held as the
    // current value for later observers.
    launch(taskExecutor, response)
    return response.asLiveData()
}

/** Transform a receiving use case to a related task **/
fun <Params, Result> UseCase<Params, Result>.toOneTimeTask(params: Params): OneTimeTask<Result> = OneTimeTask<Result> {
    accept(execute(params))
}

/** Transform a receiving parameterless use case to a related task **/
fun <Result> ParameterlessUseCase<Result>.toOneTimeTask(): OneTimeTask<Result> = this.toOneTimeTask(Unit)

/** Transform a receiving task to a task that provides an [Outcome] **/
fun <Params, Result, Error> ResultTask<Params, Result, Error>.toOneTimeTask(params: Params): OneTimeTask<Outcome<Result, Error>> {
    return OneTimeTask<Outcome<Result, Error>> {
        // Emits an empty outcome before execute runs, so observers can show a pending state until
        // a failure or success replaces it.
        accept(Outcome.EmptyOutcome())
        when (val result = execute(params)) {
            is Failure -> accept(Outcome.FailureOutcome(result.error))
            is Success -> accept(Outcome.SuccessOutcome(result.value))
        }
    }
}
