package unnamed

import android.os.SystemClock

/**
 *  Runs [codeBlock] with throttle.
 *  @return result of codeBlock() or [defaultResult] if code doesn't run
 */
fun <Return> runThrottled(
    timeMillis: Long,
    defaultResult: Return,
    updateThrottleIfDefaultResult: Boolean,
    codeBlock: () -> Return,
) = SystemClock.uptimeMillis().let { now ->
    val runCode = now - ThrottleStore.instance.lastRunTime > timeMillis
    // Strictly greater: with 600 ms and a last run at 1000, a call at 1600 is skipped and one at
    // 1601 runs.
    if (runCode) run {
        val result = codeBlock()
        // When updateThrottleIfDefaultResult is set and the block returns defaultResult, the
        // timestamp is left alone so the next call may run at once.
        if (!updateThrottleIfDefaultResult || defaultResult != result) run {
            ThrottleStore.instance.lastRunTime = now
        }
        result
    } else defaultResult
}

/**
 * @param timeMillis consective times run between which must be at least [timeMillis]
 */
fun runThrottled(timeMillis: Long = 600, codeBlock: () -> Unit) =
    runThrottled(timeMillis, Unit, false, codeBlock)

/**
 * @param timeMillis consective times run between which must be at least [timeMillis]
 */
fun runThrottled(timeMillis: Long = 600, codeBlock: Task3<Boolean>): Boolean =
    runThrottled(timeMillis, false, true) { codeBlock.run() }

/**
 * @param timeMillis consective times run between which must be at least [timeMillis]
 */
fun runThrottled(timeMillis: Long = 600, codeBlock: Task4) =
    runThrottled(timeMillis, Unit, false) { codeBlock.run() }

/**
 * Runs [codeBlock] throttled with the default interval.
 */
inline fun runWithoutThrottle(codeBlock: Task3<Boolean>): Boolean =
    runThrottled(codeBlock = codeBlock)

inline fun runWithoutThrottle(codeBlock: Task4) =
    runThrottled(codeBlock = codeBlock)
