package unnamed;

/**
 * The context a ViewFactory creates its fragment in.
 */
public interface ContextHolder {
}
