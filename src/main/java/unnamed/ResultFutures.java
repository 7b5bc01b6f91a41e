/*
 * Non-instantiable factory whose completed method returns a ResponseListener already completed
 * with the given value, null included.
 */
package unnamed;

/**
 * Futures that are complete when made.
 */
public final class ResultFutures {
    private ResultFutures() {
    }

    public static <T> ResultFuture<T> completed(T value) {
        ResponseListener<T> future = new ResponseListener<>();
        future.complete(value);
        return future;
    }
}
