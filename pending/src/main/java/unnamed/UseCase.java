package unnamed;

/**
 * Takes params and delivers its Result through the given continuation.
 */
public interface UseCase<Params, Result>
{
    Object execute(Params params, Continuation<? super Result> continuation);
}
