// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX drawerlayout): a content view with drawers at its start or end edge that open over it and close again, telling its drawer listeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    public final List<DrawerListener> listeners = new ArrayList<>();
    public int lockModeStart = LOCK_MODE_UNLOCKED;
    public int lockModeEnd = LOCK_MODE_UNLOCKED;
    public Drawable shadowStart;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        default void onDrawerOpened(View drawerView) {
        }

        default void onDrawerClosed(View drawerView) {
        }

        void onDrawerStateChanged(int newState);
    }

    /** Adds a drawer listener. */
    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Removes a drawer listener. */
    public void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    public void setDrawerShadow(int resId, int gravity) {
        // The gravity argument is ignored and the shadow always goes to the start drawer, while
        // AndroidX keeps a separate shadow for each edge.
        shadowStart = getContext().getDrawable(resId);
        invalidate();
    }

    public void setDrawerLockMode(int lockMode) {
        lockModeStart = lockMode;
        lockModeEnd = lockMode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                setOpen(child, lockMode == LOCK_MODE_LOCKED_OPEN || (lockMode == LOCK_MODE_UNLOCKED && isOpen(child)));
            }
        }
    }

    /** The lock mode of the drawer at this edge gravity. */
    public int getDrawerLockMode(int gravity) {
        return absoluteGravity(gravity) == Gravity.LEFT ? lockModeStart : lockModeEnd;
    }

    /** Closes the drawer at this edge gravity. */
    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A missing drawer is skipped silently here, while AndroidX throws
        // IllegalArgumentException.
        if (drawer != null) {
            setOpen(drawer, false);
        }
    }

    /** Opens the drawer at this edge gravity. */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A missing drawer is skipped silently here, while AndroidX throws
        // IllegalArgumentException.
        if (drawer != null) {
            setOpen(drawer, true);
        }
    }

    /** Whether the drawer at this edge gravity is open. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && isOpen(drawer);
    }

    /** Whether the drawer at this edge gravity shows at all. */
    public boolean isDrawerVisible(int gravity) {
        return isDrawerOpen(gravity);
    }

    /** Closes this drawer. */
    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    /** Opens this drawer. */
    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    /** Whether this drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return isOpen(drawer);
    }

    public final boolean isOpen(View drawer) {
        return drawer.getLayoutParams() instanceof LayoutParams && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    public final void setOpen(View drawer, boolean open) {
        if (!isDrawer(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        if (params.open == open) {
            return;
        }
        params.open = open;
        // The change takes effect at once, and each listener gets one slide of 0 or 1 and a state
        // of 0, while AndroidX animates the drawer and first reports dragging and settling states.
        requestLayout();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
            listener.onDrawerStateChanged(0);
        }
    }

    public final int absoluteGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public final boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return (absoluteGravity(gravity) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public final View findDrawer(int gravity) {
        int wanted = absoluteGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && absoluteGravity(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Any measure spec mode is taken as a plain size here, while AndroidX throws unless both
        // specs are EXACTLY, outside edit mode.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int childHeight = MeasureSpec.makeMeasureSpec(height - params.topMargin - params.bottomMargin, MeasureSpec.EXACTLY);
            if (isDrawer(child)) {
                child.measure(getChildMeasureSpec(widthSpec, params.leftMargin + params.rightMargin, params.width), childHeight);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width - params.leftMargin - params.rightMargin, MeasureSpec.EXACTLY), childHeight);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int left;
            if (!isDrawer(child)) {
                left = params.leftMargin;
            } else if (absoluteGravity(params.gravity) == Gravity.LEFT) {
                left = params.open ? 0 : -childWidth;
            } else {
                left = params.open ? width - childWidth : width;
            }
            child.layout(left, params.topMargin, left + childWidth, params.topMargin + child.getMeasuredHeight());
            if (isDrawer(child)) {
                child.setVisibility(params.open ? VISIBLE : INVISIBLE);
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = findDrawer(Gravity.START);
        if (shadowStart != null && drawer != null && isOpen(drawer)) {
            shadowStart.setBounds(drawer.getRight(), drawer.getTop(), drawer.getRight() + shadowStart.getIntrinsicWidth(), drawer.getBottom());
            shadowStart.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A tap beside an open drawer closes it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isOpen(child) && (event.getX() < child.getLeft() || event.getX() > child.getRight())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isOpen(child) && getDrawerLockMode(((LayoutParams) child.getLayoutParams()).gravity) != LOCK_MODE_LOCKED_OPEN) {
                    setOpen(child, false);
                }
            }
        }
        return true;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public boolean open;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = array.getInt(0, Gravity.NO_GRAVITY);
            array.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Closes the drawers on request: b closes every drawer that is not locked open. */
    public class d {
        public void b() {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && getDrawerLockMode(((LayoutParams) child.getLayoutParams()).gravity) != LOCK_MODE_LOCKED_OPEN) {
                    setOpen(child, false);
                }
            }
        }
    }
}
