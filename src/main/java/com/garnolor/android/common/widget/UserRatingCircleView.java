/*
 * Draws a rating out of 10 as its value with one decimal, centred in a ring whose arc covers the
 * same share of the circle. setRatingValue sets the text and the share, optionally animating the
 * arc up from empty. onDraw paints the arc before the text, so the text is drawn on top.
 */
package com.garnolor.android.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a guest rating out of 10 as its number inside a ring filled to the same share.
 */
public class UserRatingCircleView extends TextView {

    public static final double MAX_RATING = 10.0;

    /**
     * Its colour is taken from the text colour once, at construction; later text colour changes do
     * not reach the ring.
     */
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();
    public float shownShare;

    public UserRatingCircleView(Context context) {
        this(context, null);
    }

    public UserRatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(getCurrentTextColor());
        setGravity(android.view.Gravity.CENTER);
    }

    public void setRatingValue(double rating, boolean animate) {
        setText(String.format(Locale.getDefault(), "%.1f", rating));
        // Clamped to 0..1: 7.5 gives 0.75, a 270 degree arc, and 12 gives a full ring.
        float share = (float) Math.max(0, Math.min(1, rating / MAX_RATING));
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, share);
            animator.addUpdateListener(a -> {
                shownShare = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownShare = share;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the ring's outer edge stays inside the view instead of being
        // clipped.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A start angle of -90 puts the arc's start at the top, and it sweeps clockwise.
        canvas.drawArc(ringBounds, -90, 360 * shownShare, false, ringPaint);
        super.onDraw(canvas);
    }
}
