package unnamed;

/**
 * A listener registered on a database query.
 */
public interface EventSubscription {
}
