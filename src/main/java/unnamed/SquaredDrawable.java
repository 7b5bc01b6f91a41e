/*
 * Wraps another animatable drawable and reports a fixed side as both its intrinsic width and
 * height, so a view sizes it square. Drawing, bounds, alpha, colour filter, opacity and the
 * animation controls all pass to the wrapped drawable. Registering itself as the wrapped
 * drawable's callback routes the inner drawable's redraw and scheduling requests through this
 * drawable to whatever view holds it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows a nearly square drawable as an exact square of the given side, so it fills a square view
 * without a border of a pixel or two.
 */
public class SquaredDrawable extends AnimatableDrawable implements Drawable.Callback {
    public final AnimatableDrawable wrapped;
    public final int side;

    public SquaredDrawable(AnimatableDrawable wrapped, int side) {
        this.wrapped = wrapped;
        this.side = side;
        // Without this callback the wrapped drawable's invalidations would reach no view, and an
        // animation would not redraw.
        wrapped.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The base class records the new bounds first; the wrapped drawable then gets the same
        // square rectangle and is stretched to fill it.
        super.onBoundsChange(bounds);
        wrapped.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // Width and height both return side regardless of the wrapped drawable's own size, which
        // is what makes the drawable square.
        return side;
    }

    @Override
    public int getIntrinsicHeight() {
        return side;
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean isAnimated() {
        return wrapped.isAnimated();
    }

    @Override
    public void setLoopCount(int loopCount) {
        wrapped.setLoopCount(loopCount);
    }

    @Override
    public void start() {
        wrapped.start();
    }

    @Override
    public void stop() {
        wrapped.stop();
    }

    @Override
    public boolean isRunning() {
        return wrapped.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Turns a request from the wrapped drawable into one from this drawable, so the view
        // holding this wrapper redraws.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
