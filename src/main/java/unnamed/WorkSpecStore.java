package unnamed;

/**
 * The store of work specs, as the output update sees it.
 */
public interface WorkSpecStore extends WorkDao {
}
