/*
 * Static bitmap helpers. One draws a vector icon centered on an existing bitmap, one crops a
 * bitmap to a circle, and one rasterizes a drawable at dp sizes into a ValueHolder. put, get and
 * clear share one LruCache keyed by string; the other methods are independent of each other.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.util.TypedValue;

public final class BitmapUtils {

    /**
     * With maxSize 1 and no sizeOf override, LruCache counts entries, so it holds a single bitmap:
     * putting a second key evicts the first.
     */
    public static final LruCache<String, Bitmap> cache = new LruCache<>(1);

    public static Bitmap drawIconOnBitmap(Context context, Bitmap bitmap, int imageResource) {

        // Any exception is swallowed and the bitmap is returned as it was; this includes the
        // Canvas constructor rejecting an immutable bitmap.
        try {
            int x = bitmap.getWidth();
            int y = bitmap.getHeight();

            Resources resources = context.getResources();

            Canvas canvas = new Canvas(bitmap);

            CompatVectorDrawable d = CompatVectorDrawable.create(resources, imageResource, null);

            int bitmapSize;

            if(x > y) {
                bitmapSize = y;
            } else {
                bitmapSize = x;
            }

            // The icon fills a square whose side is the bitmap's shorter edge, centered. For a
            // 200x100 bitmap the side is 100, left is 50 and top is 0, giving bounds (50, 0, 150,
            // 100).
            int left = x / 2 - bitmapSize / 2;
            int top = y / 2 - bitmapSize / 2;
            d.setBounds(new Rect(left, top, left + bitmapSize, top + bitmapSize));

            d.draw(canvas);

        } catch (Exception e) { }
        return bitmap;
    }

    public static Bitmap toCircle(Bitmap source) {
        if (source == null) {
            return null;
        }
        int diameter = Math.min(source.getWidth(), source.getHeight());
        // Crops the centered square first. For 300x200, the diameter is 200, the x offset is
        // (300-200)/2 = 50 and the y offset is 0.
        Bitmap resizedSource = Bitmap.createBitmap(source, (source.getWidth() - diameter) / 2, (source.getHeight() - diameter) / 2, diameter, diameter);

        final Bitmap output = Bitmap.createBitmap(diameter,
                diameter, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        BitmapShader shader;
        shader = new BitmapShader(resizedSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawCircle(diameter/2f, diameter/2f, diameter/2f, paint);

        // createBitmap can return the source object itself, so only a distinct crop is recycled
        // and the caller's bitmap stays usable.
        if (resizedSource != source) {
            resizedSource.recycle();
        }

        return output;
    }

    public static void put(String key, Bitmap value) {
        cache.put(key, value);
    }

    public static Bitmap get(String key) {
        return cache.get(key);
    }

    public static void clear() {
        cache.evictAll();
    }

    public static ValueHolder drawableToBitmap(int drawableId, Context context, int h, int w) {
        Resources resources = context.getResources();
        Drawable drawable = ColorResolver.getDrawable(context, drawableId);

        // Converts dp to pixels with the display density, and the cast truncates. For example,
        // 24dp at density 2.0 gives 48px. The parameters arrive as h, then w.
        int width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, w, resources.getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, h, resources.getDisplayMetrics());

        drawable.setBounds(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        ValueHolder valueHolder = ValueHolderFactory.fromBitmap(bitmap);
        return valueHolder;
    }
}
