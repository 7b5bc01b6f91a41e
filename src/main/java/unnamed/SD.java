package unnamed;

/**
 * A drawable of a loaded image.
 */
public abstract class SD extends AnimatableDrawable {
}
