/*
 * Draws the whole bitmap stretched into the drawable's bounds with one paint that carries the
 * alpha and colour filter. The animation methods do nothing, because the image never changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

/**
 * A still drawable of a loaded Bitmap, scaled to its bounds.
 */
public class JD extends SD {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(TransformationUtils.PAINT_FLAGS);

    public JD(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle takes the entire bitmap, so bounds of another shape stretch the
        // image rather than cropping it.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only when the alpha actually changes, so setting the same value again causes
        // no redraw.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opaque only when the bitmap has no alpha channel and the paint is fully opaque; either
        // one alone makes it translucent.
        return bitmap.hasAlpha() || paint.getAlpha() < 255 ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    /**
     * A still image has no loops.
     */
    @Override
    public void setLoopCount(int loopCount) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
