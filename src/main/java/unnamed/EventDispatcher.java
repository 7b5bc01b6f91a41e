/*
 * A process-wide event sink: the most recently constructed dispatcher becomes current. dispatch
 * adds each event to that dispatcher's list and passes it to the receiver. The session is volatile
 * and goes through static accessors, so other threads see its newest value.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the tracked events: each is kept and handed to the receiver (a receiver that forwards
 * here again would loop). Hits go out through the tracking session, made on first use.
 */
public class EventDispatcher {
    public static volatile EventDispatcher current;

    public final Context context;
    public final EventCallback receiver;
    public final List<EventData> events = new ArrayList<>();
    public volatile SessionManager.Session session;

    public EventDispatcher(Context context, EventCallback receiver) {
        this.context = context;
        this.receiver = receiver;
        // Each new dispatcher replaces the previous one as the target of dispatch.
        current = this;
    }

    public static void dispatch(EventData data) {
        EventDispatcher dispatcher = current;
        if (dispatcher == null) {
            // Events sent before any dispatcher exists are dropped.
            return;
        }
        synchronized (dispatcher.events) {
            dispatcher.events.add(data);
        }
        if (dispatcher.receiver != null) {
            // The receiver is called outside the lock, so it may run while other threads add
            // events.
            dispatcher.receiver.onEvent(data);
        }
    }

    public static Context getContext(EventDispatcher dispatcher) {
        return dispatcher.context;
    }

    public static EventCallback getReceiver(EventDispatcher dispatcher) {
        return dispatcher.receiver;
    }

    public static SessionManager.Session getSession(EventDispatcher dispatcher) {
        return dispatcher.session;
    }

    public static void setSession(EventDispatcher dispatcher, SessionManager.Session session) {
        dispatcher.session = session;
    }
}
