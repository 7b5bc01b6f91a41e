package unnamed;

/**
 * What a ViewFactory creates.
 */
public interface Fragment2 {
}
