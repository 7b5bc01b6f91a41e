package com.garnolor.android.common.widget.zoom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.garnolor.android.common_ui.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Custom {@link ImageViewTouch} that can read min and max scale out of XML layout file.
 */
public class CustomImageViewTouch extends ImageViewTouch {

    /**
     * Read by getMinScale and getMaxScale; init() overwrites both from the XML attributes, falling
     * back to 1 and 3.
     */
    public float minScale;
    public float maxScale;

    public CustomImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomImageViewTouch, defStyle, 0);

        minScale = typedArray.getFloat(R.styleable.CustomImageViewTouch_minScale, 1.0f);
        maxScale = typedArray.getFloat(R.styleable.CustomImageViewTouch_maxScale, 3.0f);

        typedArray.recycle();
    }

    // Returns the min scale unless already there, else the middle of the scale range.
    @Override
    public float onDoubleTapPost(float scale, float max, float min) {
        // Exact float comparison, so a scale that differs from min by any tiny amount counts as
        // not at min and returns min.
        if (scale != min) {
            return min;
        }

        // Example: with min 1 and max 3 the range is 2, so toggling from 1 returns 2.
        float range = max - min;
        return min + (range / 2.0f);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {

        // If image is not zoomed, block all events, so that a not zoomed
        // image can scroll to next image if user swipes left or right.
        // If image is zoomed we should allow scroll to the borders of the image.
        if (getScale() == 1f) {
            return false;
        }

        final RectF rect = getBitmapRect();
        // Without bitmap bounds there is nothing to scroll, so every direction is refused.
        if (rect == null) {
            return false;
        }

        // Rounding errors
        float epsilon = 1f;

        // Within 1 of the edge, counted as there, the matching direction is refused: negative
        // direction at the right edge, positive direction at the left edge.
        if (rect.right - mViewPort.right < epsilon && direction < 0) {
            return false;
        }

        if (mViewPort.left - rect.left < epsilon && direction > 0) {
            return false;
        }

        return true;
    }

    @Override
    public float getMinScale() {
        return minScale;
    }

    @Override
	public float getMaxScale() {
        return maxScale;
    }

    @Override
	public void setOnClickListener(final OnClickListener listener) {
        // Gestures are enabled only while no click listener is set.
        setGesturesEnabled(listener == null);

        // Clicks are delivered through the single tap listener.
        if (listener != null) {
            // The lambda keeps the listener and passes this view as the clicked view. A null
            // listener sets no tap listener, so any earlier one stays.
            setSingleTapListener(() -> listener.onClick(this));
        }
    }

    /**
     * All four gesture kinds are always switched together. setOnClickListener relies on this to
     * turn them all off while a click listener is set.
     */
    public final void setGesturesEnabled(boolean enabled) {
        setScaleEnabled(enabled);
        setScrollEnabled(enabled);
        setDoubleTapEnabled(enabled);
        setQuickScaleEnabled(enabled);
    }
}
