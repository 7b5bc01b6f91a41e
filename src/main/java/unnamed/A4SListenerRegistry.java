package unnamed;

import com.ad4screen.sdk.A4SService;

public class A4SListenerRegistry {

    public final A4SService.a host;

    /**
     * Current listener
     */
    public SdkListener listener;

    /**
     * Callback for results
     */
    public final ResultCallback9 callback = new InboxMessagesCallback(this);

    public A4SListenerRegistry(A4SService.a host) {
        this.host = host;
        // callback is already assigned here, since field initializers run before the constructor
        // body; both registrations share it.
        Callback2.getInstance().register(TypedArrayConsumer.class, callback);
        Callback2.getInstance().register(ReleaseCallbackInvoker.class, callback);
    }

    /**
     * Register a listener for all events
     *
     * @param listener listener to register
     */
    public void register(SdkListener listener) {
        // Only one listener is held, so each registration replaces the previous one.
        synchronized (this) {
            this.listener = listener;
        }

        // The task runs on the calling thread after the lock is released.
        new ListenerRegistrationTask(host.o()).run();
    }

    /**
     * Registers a listener to receives only certain events
     *
     * @param eventNames events to get
     * @param listener   the listener to register
     */
    public void registerForNames(String[] eventNames, SdkListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        new ListenerRegistrationTask(eventNames, host.o()).run();
    }

    /**
     * Dispatch processed command results to listener
     */
    public void dispatch(com.ad4screen.sdk.t.c[] results, SdkListener listener) {
        // Uses the listener passed in, not the stored one.
        new ResultDispatchTask(results, host.o(), listener).run();
    }

    /**
     * Get current listener
     *
     * @return the current listener
     */
    public static SdkListener getListener(A4SListenerRegistry registry) {
        return registry.listener;
    }
}
