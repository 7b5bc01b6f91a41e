package unnamed;

/**
 * The cached views of the queries at one database location.
 */
public interface QueryCache {
}
