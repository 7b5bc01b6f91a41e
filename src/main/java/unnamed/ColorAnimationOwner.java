package unnamed;

/**
 * Owner of a text colour animation.
 */
public interface ColorAnimationOwner {
}
