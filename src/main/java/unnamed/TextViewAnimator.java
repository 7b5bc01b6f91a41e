package unnamed;

/**
 * Owner of a text scale animation.
 */
public interface TextViewAnimator {
}
