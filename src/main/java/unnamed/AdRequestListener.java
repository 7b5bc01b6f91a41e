package unnamed;

/**
 * Listener of the requests an ad controller makes.
 */
public interface AdRequestListener {
}
