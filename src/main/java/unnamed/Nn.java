package unnamed;

/**
 * A handle on a registered listener (see ListenerHandle).
 */
public interface Nn {
}
