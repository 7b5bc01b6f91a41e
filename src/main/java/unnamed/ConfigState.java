package unnamed;

/**
 * State of a configuration request (see PendingRequestState).
 */
public interface ConfigState {
}
