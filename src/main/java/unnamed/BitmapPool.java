package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of {@link android.graphics.Bitmap} objects that can be reused.
 */
public interface BitmapPool {

    /**
     * Returns a {@link android.graphics.Bitmap} of the given dimensions and config.
     *
     * @param width  The desired width.
     * @param height The desired height.
     * @param config The desired {@link android.graphics.Bitmap.Config}.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * Returns a {@link android.graphics.Bitmap} of the given dimensions and config.
     *
     * @param width  The desired width.
     * @param height The desired height.
     * @param config The desired {@link android.graphics.Bitmap.Config}.
     */
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Same as {@link #get(int, int, Bitmap.Config)}: a cleared pooled bitmap, or null.
     */
    default Bitmap a(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    /**
     * Puts a {@link android.graphics.Bitmap} into the pool for use in the future
     *
     * @param bitmap The Bitmap to return to the pool.
     */
    boolean put(Bitmap bitmap);

    /**
     * Clears the pool.
     */
    void clearMemory();

    /**
     * Clears the pool or a portion of the pool based on the level passed in.
     *
     * @param level  A memory trimming level.
     */
    void trimMemory(int level);
}
