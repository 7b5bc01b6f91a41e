package unnamed;

/**
 * The future result of an asynchronous call of the ads SDK.
 */
public interface ResultFuture<T> extends ListenableFuture<T> {
}
