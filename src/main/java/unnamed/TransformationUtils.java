/*
 * Static bitmap scaling helpers that draw the source through a Matrix onto a Canvas with dithering
 * and bitmap filtering. centerCrop fills the whole target and trims the overflow. fitCenter
 * shrinks or grows the bitmap to lie fully inside the target and takes its output bitmap from a
 * pool. Both return the input untouched when no scaling is needed, and both fall back to ARGB_8888
 * for bitmaps whose config is unknown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap transformations: scaling to cover or to fit a size.
 */
public final class TransformationUtils {
    public static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;

    private TransformationUtils() {
    }

    /**
     * Scales the bitmap to cover width x height and cuts off what overflows around the centre.
     * The result is drawn into recycled when given, else into a new bitmap; a bitmap already of
     * the size is returned as it is.
     */
    public static Bitmap centerCrop(Bitmap recycled, Bitmap toCrop, int width, int height) {
        if (toCrop == null) {
            return null;
        } else if (toCrop.getWidth() == width && toCrop.getHeight() == height) {
            return toCrop;
        }
        final float scale;
        float dx = 0;
        float dy = 0;
        Matrix matrix = new Matrix();
        // Cross-multiplying compares the aspect ratios without division. A source wider than the
        // target is scaled to the target height and shifted left by half the overflow: 200x100
        // into 100x100 gives scale 1.0 and dx -50.
        if (toCrop.getWidth() * height > width * toCrop.getHeight()) {
            scale = (float) height / (float) toCrop.getHeight();
            dx = (width - toCrop.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / (float) toCrop.getWidth();
            dy = (height - toCrop.getHeight() * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // The offsets are cast to whole pixels after 0.5 is added.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // A recycled bitmap that is passed in is drawn into as it is, with no check of its size or
        // config.
        Bitmap result = recycled != null ? recycled : Bitmap.createBitmap(width, height, getSafeConfig(toCrop));
        // Carrying over hasAlpha keeps the transparency handling the same as in the source.
        result.setHasAlpha(toCrop.hasAlpha());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toCrop, matrix, new Paint(PAINT_FLAGS));
        return result;
    }

    /**
     * Scales the bitmap down or up to fit inside width x height, keeping its aspect ratio.
     */
    public static Bitmap fitCenter(Bitmap toFit, BitmapPool pool, int width, int height) {
        if (toFit.getWidth() == width && toFit.getHeight() == height) {
            return toFit;
        }
        final float widthPercentage = width / (float) toFit.getWidth();
        final float heightPercentage = height / (float) toFit.getHeight();
        final float minPercentage = Math.min(widthPercentage, heightPercentage);
        // Math.max keeps each side at least one pixel. For example, 400x100 into 100x100 gives
        // minPercentage 0.25 and a 100x25 result.
        final int targetWidth = Math.max(1, (int) (minPercentage * toFit.getWidth()));
        final int targetHeight = Math.max(1, (int) (minPercentage * toFit.getHeight()));
        if (toFit.getWidth() == targetWidth && toFit.getHeight() == targetHeight) {
            return toFit;
        }
        Bitmap.Config config = getSafeConfig(toFit);
        // Pooled memory is tried first; a null from the pool leads to a fresh allocation.
        Bitmap toReuse = pool.get(targetWidth, targetHeight, config);
        if (toReuse == null) {
            toReuse = Bitmap.createBitmap(targetWidth, targetHeight, config);
        }
        toReuse.setHasAlpha(toFit.hasAlpha());
        Canvas canvas = new Canvas(toReuse);
        Matrix matrix = new Matrix();
        matrix.setScale(minPercentage, minPercentage);
        canvas.drawBitmap(toFit, matrix, new Paint(PAINT_FLAGS));
        return toReuse;
    }

    public static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }
}
