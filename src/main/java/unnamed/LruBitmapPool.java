/*
 * Keeps mutable bitmaps in insertion order and tracks their total bytes in currentSize. put adds
 * at the tail and evict recycles from the head until the total fits. get takes the newest exact
 * match and erases it, and the trim callbacks shrink the pool according to memory pressure. Once
 * put succeeds, the pool owns the bitmap and may recycle it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A pool of reusable bitmaps up to a total byte size; the least recently put ones are freed when
 * it is full.
 */
public class LruBitmapPool implements BitmapPool {
    public final int maxSize;
    public final LinkedList<Bitmap> bitmaps = new LinkedList<Bitmap>();
    public int currentSize;

    public LruBitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean put(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        // The byte size is row bytes times height, for example 400 * 50 = 20000 for a 100x50
        // ARGB_8888 bitmap.
        int size = bitmap.getRowBytes() * bitmap.getHeight();
        // On false the pool keeps nothing, and the caller still owns the bitmap.
        if (bitmap.isRecycled() || !bitmap.isMutable() || size > maxSize) {
            return false;
        }
        bitmaps.addLast(bitmap);
        currentSize += size;
        evict(maxSize);
        return true;
    }

    @Override
    public synchronized Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Searching from the tail prefers the most recently put bitmap. Width, height and config
        // must all match, and two null configs count as equal.
        for (Iterator<Bitmap> it = bitmaps.descendingIterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height
                    && (bitmapConfig == null ? config == null : bitmapConfig.equals(config))) {
                it.remove();
                currentSize -= bitmap.getRowBytes() * bitmap.getHeight();
                return bitmap;
            }
        }
        return null;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap result = getDirty(width, height, config);
        if (result != null) {
            // A pooled bitmap still shows what it held before.
            result.eraseColor(Color.TRANSPARENT);
        }
        return result;
    }

    @Override
    public void clearMemory() {
        evict(0);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // TRIM_MEMORY_MODERATE and above empty the pool. Levels from TRIM_MEMORY_BACKGROUND up
            // to that halve it, so a max of 1000000 keeps at most 500000 bytes. Lower levels
            // change nothing.
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evict(maxSize / 2);
        }
    }

    private synchronized void evict(int size) {
        while (currentSize > size && !bitmaps.isEmpty()) {
            Bitmap removed = bitmaps.removeFirst();
            currentSize -= removed.getRowBytes() * removed.getHeight();
            // Evicted bitmaps are recycled, never handed back to callers.
            removed.recycle();
        }
    }
}
