package unnamed;

/**
 * The result handler of a use case, under the name some screens give it.
 */
public interface UseCaseCallback<T> extends ResultCallback<T> {
}
