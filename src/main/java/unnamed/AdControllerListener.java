package unnamed;

/**
 * Listener of an ad controller's state.
 */
public interface AdControllerListener {
}
