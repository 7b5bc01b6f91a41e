/*
 * Defers event delivery: it captures an event name and value and, when run, passes them to the
 * event handler of the dispatcher that ActionHandler2 resolves for the host.
 */
package unnamed;

public class EventRunnable implements Runnable {

    public final ActionHandler2 host;
    public final String eventName;
    public final String eventValue;

    public EventRunnable(final ActionHandler2 host, final String eventName, final String eventValue) {
        this.host = host;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        ActionHandler2.getDispatcher(host).getEventHandler().handle(eventName, eventValue);
    }
}
