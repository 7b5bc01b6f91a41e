/*
 * Callers can call drawPrevious with their own fade alpha, while draw alone uses this drawable's
 * alpha. The other Drawable queries are answered from the previous drawable, or as empty when
 * there is none.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that keeps the one shown before it, e.g. a placeholder, and can draw that one under
 * itself while it fades in. On its own it draws just the previous drawable.
 */
public class ChainedDrawable extends Drawable {
    /**
     * May be null; every method checks it and then draws nothing, reports TRANSPARENT and returns
     * -1 for both sizes.
     */
    public final Drawable previous;
    public int alpha = 255;

    public ChainedDrawable(Drawable previous) {
        this.previous = previous;
    }

    /**
     * Draws the previous drawable in this one's bounds at the given opacity out of 255.
     */
    public void drawPrevious(Canvas canvas, int alpha) {
        if (previous != null && alpha > 0) {
            // The bounds are copied on every draw, so the previous drawable keeps this one's size
            // even after setBounds changes it.
            previous.setBounds(getBounds());
            // This changes the previous drawable's own alpha, which keeps the last value set here
            // until something sets it again.
            previous.setAlpha(alpha);
            previous.draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawPrevious(canvas, alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Invalidating asks the host to redraw with the new alpha.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (previous != null) {
            previous.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return previous != null ? previous.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, so the drawable is sized from its bounds.
        return previous != null ? previous.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return previous != null ? previous.getIntrinsicHeight() : -1;
    }
}
