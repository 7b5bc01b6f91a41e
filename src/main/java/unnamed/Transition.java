package unnamed;

/**
 * An animation from what a target showed before to a newly loaded resource; a load without one
 * shows the resource at once.
 *
 * @param <R> the type of the resource shown.
 */
public interface Transition<R> {
}
