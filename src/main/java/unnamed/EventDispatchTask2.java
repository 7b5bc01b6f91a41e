/*
 * Sends one event through the owner's session, creating that session on first use. The session is
 * stored on the owner, so later tasks for the same owner reuse it.
 */
package unnamed;

import java.util.Map;

public final class EventDispatchTask2 implements Runnable {
    public final MessageDispatcher request;
    public final Map params;
    public final String category;
    public final String action;
    public final String label;
    public final long timestamp;
    public final String eventName;
    public final EventDispatcher owner;

    public EventDispatchTask2(EventDispatcher owner, MessageDispatcher request, long timestamp,
            String eventName, String category, String action, Map params, String label) {
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.category = category;
        this.action = action;
        this.params = params;
        this.label = label;
    }
    @Override
    public final void run() {
        // SessionManager must be initialised with the owner's context and this request before
        // createSession is called; the new session is then stored on the owner.
        if (EventDispatcher.getSession(this.owner) == null) {
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.init(EventDispatcher.getContext(this.owner), this.request);
            EventDispatcher.setSession(this.owner, sessionManager.createSession());
        }
        // All captured event fields are passed through unchanged, timestamp first.
        EventDispatcher.getSession(this.owner).send(this.timestamp, this.eventName, this.category, this.action, this.params, this.label);
    }
}
