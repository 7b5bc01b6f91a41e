/*
 * Maps throwables to lists of suppressed exceptions using weak keys, so the map does not keep a
 * throwable alive. Cleared keys arrive on the reference queue and are purged at the start of each
 * lookup.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {

    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> exceptionsByKey;

    public final ReferenceQueue<Throwable> referenceQueue;

    public SuppressedExceptionCache() {
        this.exceptionsByKey = new ConcurrentHashMap<ThrowableWeakReference, List<Throwable>>(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue<>();
    }

    public final List<Throwable> getSuppressedExceptions(Throwable th, boolean z) {
        // Drains the queue first, so entries for collected throwables are removed before the
        // lookup.
        for (Reference<? extends Throwable> poll = this.referenceQueue.poll(); poll != null; poll = this.referenceQueue.poll()) {
            this.exceptionsByKey.remove(poll);
        }
        // A throwaway key that is not registered with the queue and is used only for the get.
        ThrowableWeakReference throwableWeakReference = new ThrowableWeakReference(th, null);
        List<Throwable> list = this.exceptionsByKey.get(throwableWeakReference);
        if (list != null) {
            return list;
        }
        // Vector is synchronized, so several threads can add to the same list.
        List<Throwable> list2 = new Vector<Throwable>(2);
        ThrowableWeakReference throwableWeakReference2 = new ThrowableWeakReference(th, this.referenceQueue);
        // putIfAbsent settles a race between threads: if another thread stored a list first, that
        // list is returned instead of the new one.
        List<Throwable> putIfAbsent = this.exceptionsByKey.putIfAbsent(throwableWeakReference2, list2);
        return putIfAbsent == null ? list2 : putIfAbsent;
    }
}
