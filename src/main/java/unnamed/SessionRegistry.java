/*
 * The static getter returns the live concurrent map, so callers add and remove entries in place;
 * ConcurrentHashMap rejects null keys and values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pending sessions of an owner, by the future of their result.
 */
public class SessionRegistry {
    public final Map<ResultFuture, PendingSession> sessions = new ConcurrentHashMap<>();

    public static Map<ResultFuture, PendingSession> getSessions(SessionRegistry registry) {
        return registry.sessions;
    }
}
