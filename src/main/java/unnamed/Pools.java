package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * Helpers of the image loader: object queues, snapshots and thread checks, as the image library's
 * Util gives them.
 */
public final class Pools {

    private Pools() {
    }

    /**
     * A queue for pooled objects; the size is where it starts.
     */
    public static <T> Queue<T> createQueue(int size) {
        return Util.createQueue(size);
    }

    /**
     * A copy of the collection, to iterate while listeners add or remove themselves.
     */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        return Util.getSnapshot(other);
    }

    /**
     * Throws when called on the main thread, where blocking would freeze the screen.
     */
    public static void assertBackgroundThread() {
        Util.assertBackgroundThread();
    }
}
