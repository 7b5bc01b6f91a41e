/*
 * Resource cache bounded by the sum of each resource's reported size. It passes every removed
 * entry to the registered callback and shrinks when the system reports memory trim levels.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class SizedLruCache extends BoundedCache<CacheKey, Resource<?>> implements ContentController {
    public ContentCallback callback;

    public SizedLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(CacheKey key, Resource<?> value) {
        // With no callback set, removed resources are dropped without notice.
        if (callback != null) {
            callback.onContentReady(value);
        }
    }

    @Override
    public Resource getContent(CacheKey locator) {
        return (Resource) super.retrieve(locator);
    }

    @Override
    public void setCallback(ContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public int sizeOf(Resource<?> value) {
        // Sizes are in whatever units getSize reports, and maxSize must use the same units.
        return value.getSize();
    }

    // Clears everything under moderate memory pressure, halves the cache under background pressure.
    @SuppressLint("InlinedApi")
    @Override
    public void setPageIndex(int position) {
        // Trim level 80 or 60 takes the first branch and 40 the second, where contents are trimmed
        // to half the maximum by integer division: a max of 101 leaves at most 50. Level 20 or
        // below changes nothing.
        if (position >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            refresh();
        } else if (position >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getMaxSize() / 2);
        }
    }
}
