package unnamed;

/**
 * The background work of a config task, named with its result type first.
 */
public interface TaskWork<R, I> extends ConfigRequest.Work<I, R> {
}
