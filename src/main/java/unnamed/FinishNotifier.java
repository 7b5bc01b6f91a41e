/*
 * Keeps a list of listeners and calls each one's onFinished whenever finished() runs. Listeners
 * are never removed, so every call notifies them all again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners once a piece of work has finished.
 */
public class FinishNotifier {

    public interface Listener {
        void onFinished();
    }

    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void finished() {
        List<Listener> copy;
        synchronized (this) {
            // The list is copied under the lock and the listeners are called outside it. A
            // listener may therefore add listeners without a ConcurrentModificationException;
            // listeners added during a call wait for the next finished().
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onFinished();
        }
    }
}
