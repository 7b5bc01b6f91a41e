package unnamed;

/**
 * Represents an operation that accepts a single result.
 *
 * Its only method is {@link #accept(Object)}.
 *
 * @param <Result> the type of the input to the operation
 */

public interface ResultConsumer<Result> {
  /**
   * Performs this operation on the given argument.
   *
   * @param result  the input argument
   */
  void accept (Result result);

}
