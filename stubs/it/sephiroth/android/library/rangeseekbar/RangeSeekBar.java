// Stand-in for sephiroth's range seek bar, it.sephiroth.android.library.rangeseekbar.RangeSeekBar (no registry serves it): a bar with a start and an end thumb.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /**
     * Hears the thumbs move: onStartTrackingTouch when a drag starts, onStopTrackingTouch when it ends,
     * onProgressChanged on each change.
     */
    public interface OnRangeSeekBarChangeListener {
        void onStartTrackingTouch(RangeSeekBar seekBar);

        void onStopTrackingTouch(RangeSeekBar seekBar);

        void onProgressChanged(RangeSeekBar seekBar, int start, int end, boolean fromUser);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private OnRangeSeekBarChangeListener listener;
    private int max = 100;
    private int stepSize = 1;
    private int progressStart;
    private int progressEnd = 100;
    private boolean draggingStart;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Colours, line widths and thumb size are fixed, and no styled attributes are read from
        // attrs, while the library styles its track and thumbs from them.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.rgb(0, 90, 160));
        rangePaint.setStrokeWidth(4 * density);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        setProgress(progressStart, progressEnd, false);
    }

    /**
     * Thumbs stop only on multiples of the step.
     */
    public void setStepSize(int stepSize) {
        this.stepSize = Math.max(1, stepSize);
        setProgress(progressStart, progressEnd, false);
    }

    public int getProgressStart() {
        return progressStart;
    }

    public int getProgressEnd() {
        return progressEnd;
    }

    public void setProgress(int start, int end) {
        setProgress(start, end, false);
    }

    private void setProgress(int start, int end, boolean fromUser) {
        int newEnd = clamp(end);
        int newStart = Math.min(clamp(start), newEnd);
        if (newStart == progressStart && newEnd == progressEnd) {
            return;
        }
        progressStart = newStart;
        progressEnd = newEnd;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progressStart, progressEnd, fromUser);
        }
    }

    private int clamp(int value) {
        int stepped = Math.round(value / (float) stepSize) * stepSize;
        return Math.max(0, Math.min(max, value == max ? max : stepped));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(int progress) {
        return left() + (max == 0 ? 0 : width() * progress / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, left() + width(), y, trackPaint);
        float start = xOf(progressStart);
        float end = xOf(progressEnd);
        canvas.drawLine(start, y, end, y, rangePaint);
        canvas.drawCircle(start, y, thumbRadius, rangePaint);
        canvas.drawCircle(end, y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int progress = Math.round((event.getX() - left()) / width() * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingStart = Math.abs(event.getX() - xOf(progressStart)) < Math.abs(event.getX() - xOf(progressEnd))
                        || (progressStart == progressEnd && progress < progressStart);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (draggingStart) {
                    setProgress(Math.min(progress, progressEnd), progressEnd, true);
                } else {
                    setProgress(progressStart, Math.max(progress, progressStart), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
