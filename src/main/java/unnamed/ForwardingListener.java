/*
 * Forwards each event to the listener of the host's target. The target is looked up again for
 * every event.
 */
package unnamed;

public class ForwardingListener implements EventListener2 {

    public final ForwardingHost     host;

    public ForwardingListener(final ForwardingHost host) {
        super();
        this.host = host;
    }

    @Override
    public void onEvent(Event e) {
        ForwardingHost.getTarget(host).getListener().onEvent(e);
    }

}
