/*
 * Maps request ids to calls in flight in a concurrent map, so a call registered on one thread can
 * be looked up on another without extra locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The calls in flight, by request id, so that a request can be aborted from another thread.
 */
public final class CallRegistry<T> {
    public final Map<Long, T> calls = new ConcurrentHashMap<>();

    /**
     * Registering an id again replaces the earlier call, and a null call throws
     * NullPointerException because ConcurrentHashMap rejects null values.
     */
    public void register(long requestId, T call) {
        calls.put(requestId, call);
    }

    public void unregister(long requestId) {
        calls.remove(requestId);
    }

    public T get(long requestId) {
        return calls.get(requestId);
    }
}
