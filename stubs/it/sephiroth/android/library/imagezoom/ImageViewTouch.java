// Stand-in for sephiroth's ImageViewZoom, it.sephiroth.android.library.imagezoom.ImageViewTouch: an image view that zooms and pans by touch.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    /**
     * The view's own bounds, in view coordinates.
     */
    protected final RectF mViewPort = new RectF();

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnImageViewTouchSingleTapListener singleTapListener;
    private boolean scaleEnabled = true;
    private boolean scrollEnabled = true;
    private boolean doubleTapEnabled = true;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Sets the view up; subclasses read their own attributes here.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleEnabled) {
                    return false;
                }
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapEnabled) {
                    // The new scale is applied at once, whereas the library animates a double-tap
                    // zoom.
                    zoomTo(onDoubleTapPost(getScale(), getMaxScale(), getMinScale()), e.getX(), e.getY());
                }
                return true;
            }

            // No fling is handled here, so the image stops where the drag ends, while the library
            // keeps scrolling it after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrollEnabled || getScale() <= getMinScale()) {
                    return false;
                }
                userMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /**
     * The scale that a double tap goes to from the given one.
     */
    public float onDoubleTapPost(float scale, float max, float min) {
        // Doubles until max, then drops back to min: with min 1 and max 3 the taps go 1, 2, 3, 1.
        // The library instead steps by its scale factor and remembers a zoom direction between
        // taps.
        return scale < max ? Math.min(max, scale * 2) : min;
    }

    public float getMinScale() {
        // Both limits are fixed here, whereas the library works out its minimum and maximum scale
        // from the image and view sizes unless the app sets them.
        return 1f;
    }

    public float getMaxScale() {
        return 3f;
    }

    /**
     * The zoom of the image over its fitted size.
     */
    public float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the image lies now, in view coordinates; null without an image.
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
    }

    public void setQuickScaleEnabled(boolean enabled) {
        scaleDetector.setQuickScaleEnabled(enabled);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix != null) {
            userMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewPort.set(0, 0, right - left, bottom - top);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float target = Math.max(getMinScale(), Math.min(getMaxScale(), scale));
        float factor = target / getScale();
        userMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /**
     * Fits the whole image into the view, centred.
     */
    private void fit() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && mViewPort.width() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    mViewPort, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Shows the fitted image zoomed and moved by the user, keeping it on screen.
     */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        RectF rect = getBitmapRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            if (rect.width() <= mViewPort.width()) {
                dx = mViewPort.centerX() - rect.centerX();
            } else if (rect.left > mViewPort.left) {
                dx = mViewPort.left - rect.left;
            } else if (rect.right < mViewPort.right) {
                dx = mViewPort.right - rect.right;
            }
            if (rect.height() <= mViewPort.height()) {
                dy = mViewPort.centerY() - rect.centerY();
            } else if (rect.top > mViewPort.top) {
                dy = mViewPort.top - rect.top;
            } else if (rect.bottom < mViewPort.bottom) {
                dy = mViewPort.bottom - rect.bottom;
            }
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
