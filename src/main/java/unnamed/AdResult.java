package unnamed;

/**
 * The result that a remote ad call delivers.
 */
public interface AdResult {
}
