/*
 * Keeps listeners in step with a started, stopped or destroyed state. onEvent registers a listener
 * and at once calls the callback for the current state, with destroyed taking precedence over
 * started. start, stop and destroy change the state and notify each registered listener.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerRegistry implements OnEventListener {
    /**
     * Weak keys let a listener drop out once it is garbage-collected, with no removal call.
     */
    public final Set<Event> listeners =
            Collections.newSetFromMap(new WeakHashMap<Event, Boolean>());
    public boolean started;
    public boolean destroyed;

    @Override
    public void onEvent(Event event) {
        listeners.add(event);

        if (destroyed) {
            event.onDestroy();
        } else if (started) {
            event.onStart();
        } else {
            event.onStop();
        }
    }

    public void start() {
        started = true;
        for (Event event : Pools.getSnapshot(listeners)) {
            event.onStart();
        }
    }

    public void stop() {
        started = false;
        for (Event event : Pools.getSnapshot(listeners)) {
            event.onStop();
        }
    }

    public void destroy() {
        destroyed = true;
        for (Event event : Pools.getSnapshot(listeners)) {
            event.onDestroy();
        }
    }
}
