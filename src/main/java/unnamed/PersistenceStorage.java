package unnamed;

/**
 * Where the database client keeps its cached data between sessions.
 */
public interface PersistenceStorage {
}
