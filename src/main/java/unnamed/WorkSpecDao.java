package unnamed;

/**
 * The store of work specs.
 */
public interface WorkSpecDao extends WorkDao {
}
