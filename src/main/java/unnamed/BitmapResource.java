/*
 * Wraps a Bitmap and the pool it belongs to. obtain is the way in that tolerates null, while the
 * constructor rejects null for either argument.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A Bitmap held as a resource; recycling hands it back to the pool, or frees it when the pool
 * doesn't take it.
 */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;
    public final int size;

    /**
     * Returns null for a null bitmap.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
        // The byte count of the pixels, fixed at construction: a 100×50 ARGB_8888 bitmap has 400
        // row bytes, so 400 × 50 = 20000.
        this.size = bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void recycle() {
        // When put returns false the pool kept nothing, so the pixels are freed here; after either
        // path the bitmap must not be used through this resource.
        if (!bitmapPool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
