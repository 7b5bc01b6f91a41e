package unnamed;

/**
 * A value that a lookup source finds.
 */
public interface LookupResult {
}
