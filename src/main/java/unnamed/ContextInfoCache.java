/*
 * Keys are held weakly, so an entry disappears once its context is no longer strongly held
 * elsewhere. getEntries exposes the live map itself.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The context infos built so far, by context (held weakly).
 */
public class ContextInfoCache {
    public final Map<Context, CachedContextInfo> entries = new WeakHashMap<>();

    public static Map<Context, CachedContextInfo> getEntries(ContextInfoCache cache) {
        return cache.entries;
    }
}
