/*
 * Strokes an oval borderWidth wide, inset by half that width so the whole line stays inside the
 * bounds. The tint is resolved to a single paint colour when it is set and again on every state
 * change. A width of zero or less draws nothing and reports the drawable as transparent.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A circular border of a given width inside the drawable's bounds, in the colour its tint gives
 * for the current state.
 */
public class BorderDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float borderWidth;
    public ColorStateList borderTint;

    public BorderDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        paint.setStrokeWidth(width);
        invalidateSelf();
    }

    public void setBorderTint(ColorStateList tint) {
        borderTint = tint;
        if (tint != null) {
            paint.setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        rect.set(getBounds());
        // A stroke is centred on its path, so insetting by half the width keeps it inside. For
        // example, bounds from 0 to 100 with width 10 give an oval from 5 to 95, whose stroke
        // covers 0 to 100.
        float half = borderWidth / 2f;
        rect.inset(half, half);
        canvas.drawOval(rect, paint);
    }

    @Override
    public boolean isStateful() {
        return (borderTint != null && borderTint.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (borderTint == null) {
            return false;
        }
        // The current colour is the fallback, so a state the tint has no entry for keeps that
        // colour. Returning false when nothing changed spares a redraw.
        int color = borderTint.getColorForState(state, paint.getColor());
        if (color == paint.getColor()) {
            return false;
        }
        paint.setColor(color);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
