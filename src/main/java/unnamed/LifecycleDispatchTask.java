/*
 * Packs an event and a listener into a Runnable, so the onEvent call can be queued and run later
 * on whichever thread runs it.
 */
package unnamed;

public class LifecycleDispatchTask implements Runnable {

    public final LifecycleEvent event;
    public final OnEventListener dispatcher;

    public LifecycleDispatchTask(LifecycleEvent event, OnEventListener dispatcher) {
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.onEvent(event);
    }
}
