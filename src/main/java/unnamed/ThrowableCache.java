/*
 * Maps throwables, keyed through ThrowableWeakReference, to lists of throwables. Each call to
 * getThrowables first removes the entries whose keys were queued after their throwables were
 * collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {

    /**
     * Collected references are queued here, and the loop in getThrowables drains them.
     */
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> throwableMap;

    public final List<Throwable> getThrowables(Throwable t, boolean remove) {
        Reference reference;

        // Purge entries whose throwables have been collected.
        for (ReferenceQueue queue = this.referenceQueue;
             (reference = queue.poll()) != null;
             this.throwableMap.remove(reference)
        ) {
            // The empty body is intended: polling and removal both happen in the loop header.
            ;
        }

        // The lookup wraps t in a new key with no queue, so a hit depends on how
        // ThrowableWeakReference defines equality.
        ThrowableWeakReference key = new ThrowableWeakReference(t, null);
        return this.throwableMap.get(key);
    }


    {
        // The map starts with capacity 16 and load factor 0.75, with a concurrency level of 10.
        this.throwableMap = new ConcurrentHashMap<>(16, 0.75F, 10);
    }
}
