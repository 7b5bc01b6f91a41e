package unnamed;

/**
 * The listener a Callback3 holds.
 */
public interface CallbackListener {
}
