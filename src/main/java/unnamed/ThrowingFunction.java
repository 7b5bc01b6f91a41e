/*
 * Maps an input to a ResultFuture and may throw any checked exception.
 */
package unnamed;

public interface ThrowingFunction<D, R> {
    ResultFuture<R> apply(D d) throws Exception;
}
