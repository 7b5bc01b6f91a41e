package unnamed;

/**
 * The API whose calls register remote listeners.
 */
public final class ListenerApiImpl {
}
