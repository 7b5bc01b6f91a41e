/*
 * Keeps one instance per URL in a static map, created lazily by getInstance. getReference hands
 * out a Dispatcher rooted at the empty path of that instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the realtime database client: there is no database service here, so each database
 * URL gets a tree of values kept in this process. Writes are seen by later reads and listeners of
 * the same URL.
 */
public class RealtimeDatabase {
    public static final Map<String, RealtimeDatabase> instances = new HashMap<>();

    public final String url;
    public final Map<String, Object> root = new HashMap<>();

    public RealtimeDatabase(String url) {
        this.url = url;
    }

    public static synchronized RealtimeDatabase getInstance(String url) {
        if (url == null || !(url.startsWith("https://") || url.startsWith("http://"))) {
            throw new IllegalArgumentException("Invalid database URL: " + url);
        }
        // The lookup and insert happen inside the synchronized method, so two callers with the
        // same URL get the same instance.
        RealtimeDatabase database = instances.get(url);
        if (database == null) {
            database = new RealtimeDatabase(url);
            instances.put(url, database);
        }
        return database;
    }

    public Dispatcher getReference() {
        return new Dispatcher(this, "");
    }
}
