/*
 * Generic handler whose default methods funnel any result into the two-argument handle with a null
 * owner. Sources and a key for each handler are kept outside it, in a static weak map keyed by the
 * handler, so an entry goes away once its handler is collected. setSources fills the map, and the
 * lookups fall back to empty sources when nothing is registered.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gets a result for its owner. A handler may have two sources of results: the primary one and,
 * for a matching key, the secondary one.
 */
public interface ResultHandler<T, U> {

    void handle(T owner, U result);

    @SuppressWarnings("unchecked")
    default void handle(Object result) {
        // The cast is unchecked, so a result of the wrong type is not caught here but in the
        // two-argument handle.
        handle(null, (U) result);
    }

    default void onPrimaryResult(Object result) {
        handle(result);
    }

    default void onSecondaryResult(Object result) {
        handle(result);
    }

    /** A source of a result. */
    final class Source {
        public final Object result;

        public Source(Object result) {
            this.result = result;
        }

        public Object getResult() {
            return result;
        }
    }

    /** The sources of each handler and the key that selects the secondary one. */
    final class Sources {
        /**
         * WeakHashMap is not thread-safe, so every access locks the map itself.
         */
        static final Map<ResultHandler<?, ?>, Sources> all = new WeakHashMap<>();

        public final Source primary;
        public final Source secondary;
        public final String key;

        public Sources(Source primary, Source secondary, String key) {
            this.primary = primary;
            this.secondary = secondary;
            this.key = key;
        }
    }

    static void setSources(ResultHandler<?, ?> handler, Object primary, Object secondary, String key) {
        synchronized (Sources.all) {
            // A repeated call replaces the handler's earlier sources.
            Sources.all.put(handler, new Sources(new Source(primary), new Source(secondary), key));
        }
    }

    static Sources sourcesOf(ResultHandler<?, ?> handler) {
        synchronized (Sources.all) {
            Sources sources = Sources.all.get(handler);
            // The fallback is not stored in the map, so a lookup never registers anything.
            return sources != null ? sources : new Sources(new Source(null), new Source(null), null);
        }
    }

    static Source getPrimarySource(ResultHandler<?, ?> handler) {
        return sourcesOf(handler).primary;
    }

    static Source getSecondarySource(ResultHandler<?, ?> handler) {
        return sourcesOf(handler).secondary;
    }

    /** True when the key selects the handler's secondary source. */
    static boolean matches(ResultHandler<?, ?> handler, String key) {
        String own = sourcesOf(handler).key;
        // A null own key never matches, not even a null argument.
        return own != null && own.equals(key);
    }
}
