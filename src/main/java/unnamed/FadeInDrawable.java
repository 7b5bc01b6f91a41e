/*
 * Cross-fades a bitmap over the drawable it chains to. draw calls drawPrevious with 255 minus the
 * current opacity, then paints the bitmap with that opacity, scaled to cover the bounds around the
 * center. After scheduleFrame posts the first tick, each run adds 10 to the opacity and reposts
 * itself 10 ms later. The fade stops at 255, after 26 ticks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FadeInDrawable extends ChainedDrawable implements Drawable.Callback, Runnable {
    /** The currently set opacity out of 255 */
    public int alpha;

    public Paint paint;

    public Rect dstRect = new Rect();
    public Rect srcRect = new Rect();
    public final Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public FadeInDrawable(ChainedDrawable s, Bitmap bitmap) {
        super(s);
        this.alpha = 0;
        this.bitmap = bitmap;
        paint = new Paint();
    }

    /**
     * Scales by the larger ratio, so the image covers the whole area and spills equally off both
     * sides. Example: bounds 100x100 and image 200x100 give factors 0.5 and 1.0, scaled size
     * 200x100 and offX 50, so out becomes -50, 0, 150, 100.
     */
    public static void computeCenterCropRect(Rect out, int dw, int dh, int iw, int ih) {
        float widthFactor = (float) dw / iw;
        float heightFactor = (float) dh / ih;
        int scaledW, scaledH;
        if(widthFactor>heightFactor) {
            scaledW = (int)(iw*widthFactor);
            scaledH = (int)(ih*widthFactor);
        } else {
            scaledW = (int)(iw*heightFactor);
            scaledH = (int)(ih*heightFactor);
        }
        int offX = (scaledW-dw)/2;
        int offY = (scaledH-dh)/2;
        out.left = -offX;
        out.top = -offY;
        out.right = dw+offX;
        out.bottom = dh+offY;
    }

    public void scheduleFrame() {
        scheduleSelf(this, SystemClock.uptimeMillis() + 10);
    }

    @Override
    public void draw(Canvas c) {
        // Drawn before the bitmap so the bitmap lands on top; at opacity 0 the previous layer gets
        // the full 255.
        drawPrevious(c, 255 - this.alpha);

        int boundsW = getBounds().width();
        int boundsH = getBounds().height();
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        computeCenterCropRect(dstRect, boundsW, boundsH, bmpW, bmpH);
        //set up Rects
        srcRect.top = 0;
        srcRect.left = 0;
        srcRect.right = bmpW;
        srcRect.bottom = bmpH;

        paint.setAlpha(this.alpha);
        c.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    /**
     * Only invalidates; the runnable and the time it gets are not scheduled.
     */
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        invalidateSelf();
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    public void run() {
        final FadeInDrawable ds = this;
        ds.alpha += 10;
        if (ds.alpha > 255) ds.alpha = 255;
        ds.invalidateSelf();
        // Removes the pending post of this runnable before the next is queued, so at most one tick
        // is waiting.
        ds.unscheduleSelf(this); //removing old message
        if (ds.alpha < 255) { //not finished yet
            ds.scheduleSelf(this, SystemClock.uptimeMillis() + 10);
        }
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }
}
