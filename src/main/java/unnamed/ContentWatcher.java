/*
 * notifyChanged runs each listener on the caller's thread, in the order added. A listener that
 * throws stops the rest from running.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rereads watched content when it changes (see SettingsObserver) and then tells its listeners.
 */
public abstract class ContentWatcher {

    /**
     * Copy-on-write, so listeners may be added or removed during notifyChanged, which iterates
     * over a snapshot.
     */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** Rereads the watched content. */
    public abstract void refresh();

    public static void notifyChanged(ContentWatcher watcher) {
        for (Runnable listener : watcher.listeners) {
            listener.run();
        }
    }
}
