package unnamed;

/**
 * The class whose members a {@link BaseEventSource} injects.
 */
public interface EventSourcePresenter {
}
