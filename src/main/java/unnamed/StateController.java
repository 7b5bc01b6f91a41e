/*
 * Holds a replaceable tracking hook, also reachable through a static accessor.
 */
package unnamed;

/**
 * Holds the tracking hook that DeferredSetter switches on or off.
 */
public class StateController {

    public TrackingHook delegate;

    public StateController(TrackingHook delegate) {
        this.delegate = delegate;
    }

    public static TrackingHook getDelegate(StateController controller) {
        return controller.delegate;
    }
}
