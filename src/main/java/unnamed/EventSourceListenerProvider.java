/*
 * Provider that builds a new EventSourceListenerImpl, an inner class of the held
 * JoloBookingMaskActivitySubcomponentImpl, on every get() call.
 */
package unnamed;

public class EventSourceListenerProvider implements Provider<BaseEventSource.Listener> {
    public final AppComponentImpl.JoloBookingMaskActivitySubcomponentImpl component;

    public EventSourceListenerProvider(AppComponentImpl.JoloBookingMaskActivitySubcomponentImpl joloBookingMaskActivitySubcomponentImpl) {
        this.component = joloBookingMaskActivitySubcomponentImpl;
    }

    @Override
    public BaseEventSource.Listener get() {
        return this.component.new EventSourceListenerImpl(null);
    }
}
