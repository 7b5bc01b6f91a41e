/*
 * A single suspending call, so it can only be invoked from a coroutine.
 */
package unnamed

/**
 * Takes params and delivers its Result through the given continuation.
 */
interface UseCase<Params, Result>
{
    suspend fun execute(params: Params): Result
}
