/*
 * In-memory tree of nested maps addressed by slash-separated paths; value listeners are kept in a
 * static map keyed by database url and path. After a write, listeners at the written path and at
 * each ancestor up to the root get a fresh snapshot, read outside the write lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A location in a {@link RealtimeDatabase}: reads, writes and listeners for the value there. A
 * listener gets the current value when added and again after each write at or below this location.
 */
public class Dispatcher {
    /**
     * Static, so every Dispatcher for the same url and path shares one list across instances;
     * access is guarded by synchronizing on the map.
     */
    public static final Map<String, List<Object>> listenersByLocation = new HashMap<>();

    public final RealtimeDatabase database;
    public final String path;
    public MessageListener listener;

    public Dispatcher(RealtimeDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Dispatcher child(String childPath) {
        // Leading and trailing slashes are trimmed: child("/a/b/") on path x gives x/a/b, and at
        // the root it gives a/b.
        String trimmed = childPath.replaceAll("^/+|/+$", "");
        return new Dispatcher(database, path.isEmpty() ? trimmed : path + "/" + trimmed);
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        // The empty path is the root and has no key; for a/b/c the key is c, and for a,
        // lastIndexOf gives -1, so substring(0) returns a.
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    /**
     * Stores the value here, replacing what was there, then tells the listener of the write and
     * the value listeners of this location and the ones above it.
     */
    public void setValue(Object value, CompletionListener completionListener) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] segments = path.split("/");
            // Walks every segment but the last, replacing anything that is not a map, such as a
            // stored string, with a new empty map.
            for (int i = 0; i < segments.length - 1; i++) {
                Object next = node.get(segments[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(segments[i], next);
                }
                node = (Map<String, Object>) next;
            }
            // At the root the whole tree is replaced: it is cleared and refilled only for a map
            // value, so any other value leaves it empty.
            if (path.isEmpty()) {
                node.clear();
                if (value instanceof Map) {
                    node.putAll((Map<String, Object>) value);
                }
            } else if (value == null) {
                node.remove(segments[segments.length - 1]);
            } else {
                node.put(segments[segments.length - 1], value);
            }
        }
        if (completionListener != null) {
            completionListener.onComplete(null, this);
        }
        String location = path;
        // For path a/b this notifies a/b, then a, then the root, and stops after the empty path.
        while (true) {
            new Dispatcher(database, location).notifyListeners();
            if (location.isEmpty()) {
                break;
            }
            int slash = location.lastIndexOf('/');
            location = slash < 0 ? "" : location.substring(0, slash);
        }
    }

    public Object readValue() {
        synchronized (database) {
            Object node = database.root;
            if (path.isEmpty()) {
                return node;
            }
            // A segment that lands on a non-map, such as a number, ends the walk with null.
            for (String segment : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(segment);
            }
            return node;
        }
    }

    public void addListener(ValueEventListener valueEventListener) {
        register(valueEventListener);
    }

    public void addListener(QVa valueListener) {
        register(valueListener);
    }

    public void removeListener(ValueEventListener valueEventListener) {
        unregister(valueEventListener);
    }

    public void removeListener(QVa valueListener) {
        unregister(valueListener);
    }

    public final String locationKey() {
        return database.url + "|" + path;
    }

    public final void register(Object valueListener) {
        synchronized (listenersByLocation) {
            List<Object> listeners = listenersByLocation.get(locationKey());
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenersByLocation.put(locationKey(), listeners);
            }
            listeners.add(valueListener);
        }
        // The new listener gets the current value right away, outside the lock.
        deliver(valueListener);
    }

    public final void unregister(Object valueListener) {
        synchronized (listenersByLocation) {
            List<Object> listeners = listenersByLocation.get(locationKey());
            if (listeners != null) {
                listeners.remove(valueListener);
            }
        }
    }

    public final void notifyListeners() {
        List<Object> listeners;
        synchronized (listenersByLocation) {
            List<Object> registered = listenersByLocation.get(locationKey());
            // Copied under the lock, so listeners can add or remove listeners while being called
            // without disturbing the loop.
            listeners = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (Object valueListener : listeners) {
            deliver(valueListener);
        }
    }

    public final void deliver(Object valueListener) {
        // Each delivery reads the value again, so a later write may already show in it.
        DataSnapshot snapshot = new DataSnapshot(getKey(), readValue());
        // Listeners added through the two addListener overloads are one of these two types;
        // anything else is cast to QVa.
        if (valueListener instanceof ValueEventListener) {
            ((ValueEventListener) valueListener).onDataChange(snapshot);
        } else {
            ((QVa) valueListener).a(snapshot);
        }
    }

    @Override
    public String toString() {
        return database.url.replaceAll("/+$", "") + "/" + path;
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, Dispatcher reference);
    }

    /**
     * Receives the messages that {@link DeliverRunnable} hands on.
     */
    public interface MessageListener {
        void onMessage(Object message);
    }
}
