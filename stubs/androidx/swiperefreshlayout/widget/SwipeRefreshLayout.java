// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX swiperefreshlayout): wraps a scrolling child; pulling it down from its top shows a progress circle and calls the refresh listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;
    public boolean refreshing;
    public final ProgressBar progress;
    /** The circle's scale when a scale-down animation starts. */
    public float z = 1f;
    /** How far down the circle sits when refreshing. */
    public final int spinnerOffset;
    public float downY;
    public boolean dragging;
    public final int touchSlop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
        // The spinner is a plain ProgressBar here, where the library draws its own circle view
        // with a progress drawable.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the progress circle; this alone calls no listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The circle appears, scales and moves at once here, while the library animates it in and
        // out.
        progress.setVisibility(refreshing ? VISIBLE : GONE);
        setAnimationProgress(1f);
        progress.setTranslationY(refreshing ? spinnerOffset / 2f : 0f);
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            // Only the first colour is used here, while the library cycles the progress arc
            // through all the given colours.
            progress.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
        }
    }

    /** Scales the progress circle. */
    public void setAnimationProgress(float scale) {
        progress.setScaleX(scale);
        progress.setScaleY(scale);
    }

    /** Moves the progress circle back towards its start by this fraction of the way. */
    public void c(float interpolatedTime) {
        progress.setTranslationY(progress.getTranslationY() * (1f - interpolatedTime));
    }

    public final View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        progress.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (r - l - progress.getMeasuredWidth()) / 2;
        progress.layout(left, getPaddingTop(), left + progress.getMeasuredWidth(), getPaddingTop() + progress.getMeasuredHeight());
        progress.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = target();
        // Only the child's upward scroll is checked here, while the library also consults nested
        // scrolling and an optional child-scroll callback.
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = event.getY() - downY;
                progress.setVisibility(pulled > 0 ? VISIBLE : GONE);
                progress.setTranslationY(Math.min(pulled, spinnerOffset) / 2f);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // A pull past the spinner offset starts the refresh.
                if (event.getY() - downY > spinnerOffset) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                return true;
            default:
                dragging = false;
                setRefreshing(refreshing);
                return true;
        }
    }
}
