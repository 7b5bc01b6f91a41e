/*
 * Pages hand in their pictures by position. Each picture is shrunk to BLUR_WIDTH pixels wide,
 * keeping its aspect ratio, and kept in a sparse array. onDraw draws the current position's copy
 * with alpha 1 − transition and the next position's copy with alpha transition, each
 * centre-cropped to fill the view. As transition goes from 0 to 1, the first fades out while the
 * second fades in.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * The background of the image viewer: a blurred copy of the current page's picture, fading into
 * the next page's picture while the pager moves between them.
 */
public class BlurringFadingImageView extends View {

    /** The width the pictures are shrunk to; drawn large again they look blurred. */
    public static final int BLUR_WIDTH = 32;

    /**
     * Blurred copies keyed by page position; nothing here removes entries, so each copy stays as
     * long as the view does.
     */
    public final SparseArray<Bitmap> blurred = new SparseArray<>();
    /**
     * FILTER_BITMAP_FLAG smooths the upscaling of the tiny bitmaps, so they look blurred rather
     * than blocky.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect source = new Rect();
    public final Rect target = new Rect();
    public int current;
    public float transition;

    public BlurringFadingImageView(Context context) {
        this(context, null);
    }

    public BlurringFadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the page's picture, blurred, for when the page is shown.
     */
    public void putBitmap(int position, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        // Example: a 1024×768 picture gives 768*32/1024 = 24, a 32×24 copy. The multiply comes
        // before the integer divide, and max(1, …) keeps a very wide picture from getting a height
        // of 0.
        final int height = Math.max(1, bitmap.getHeight() * BLUR_WIDTH / bitmap.getWidth());
        blurred.put(position, Bitmap.createScaledBitmap(bitmap, BLUR_WIDTH, height, true));
        // Redraws only when the picture is one of the two that onDraw uses.
        if (position == current || position == current + 1) {
            invalidate();
        }
    }

    public void setPageBitmap(int position, Bitmap bitmap) {
        // Unlike putBitmap, which replaces, this keeps the first picture given for a position.
        if (blurred.get(position) == null) {
            putBitmap(position, bitmap);
        }
    }

    public void setCurrent(int position) {
        this.current = position;
        invalidate();
    }

    /**
     * How far the pager has moved from the current page to the next one, from 0 to 1.
     */
    public void setTransition(float transition) {
        // Clamped, so the two alphas used in onDraw stay within 0..1 and add up to 1.
        this.transition = Math.max(0f, Math.min(1f, transition));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlurred(canvas, blurred.get(current), 1f - transition);
        // At transition 0 the next picture has alpha 0, and drawBlurred skips it.
        drawBlurred(canvas, blurred.get(current + 1), transition);
    }

    private void drawBlurred(Canvas canvas, Bitmap bitmap, float alpha) {
        if (bitmap == null || alpha <= 0f || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Centre-crop: the part of the picture with the view's aspect ratio fills the view.
        final float viewRatio = (float) getWidth() / getHeight();
        final float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        if (bitmapRatio > viewRatio) {
            // Example: a 32×24 copy (ratio 1.33) in a 1080×1920 view (ratio 0.5625) gives width
            // round(13.5) = 14 and left (32 − 14) / 2 = 9, so columns 9 to 23 over the full height
            // are drawn.
            final int width = Math.round(bitmap.getHeight() * viewRatio);
            final int left = (bitmap.getWidth() - width) / 2;
            source.set(left, 0, left + width, bitmap.getHeight());
        } else {
            final int height = Math.round(bitmap.getWidth() / viewRatio);
            final int top = (bitmap.getHeight() - height) / 2;
            source.set(0, top, bitmap.getWidth(), top + height);
        }
        target.set(0, 0, getWidth(), getHeight());
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(bitmap, source, target, paint);
    }
}
