package unnamed;

/**
 * Handles the custom click of a native ad.
 */
public interface CustomClickListener {
}
