package unnamed;

/**
 * Told of the progress of an ad info request.
 */
public interface AdInfoListener {
}
