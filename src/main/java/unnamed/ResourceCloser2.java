package unnamed;

/**
 * The notice, posted on each poll, that held resources may now be closed.
 */
public final class ResourceCloser2 {
}
