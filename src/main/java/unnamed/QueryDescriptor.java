package unnamed;

/**
 * A query on a database location: the path and the parameters that filter and order it.
 */
public final class QueryDescriptor {
}
