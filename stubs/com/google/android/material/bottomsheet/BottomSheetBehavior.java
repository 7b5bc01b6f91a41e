// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material components): keeps a CoordinatorLayout child as a sheet at the bottom, expanded, half expanded, collapsed to its peek height or hidden, and tells its callback.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public boolean fitToContents = true;
    public int peekHeight;
    /** Top of the sheet when expanded to fit its contents. */
    public int g;
    /** Top of the sheet when half expanded. */
    public int h;
    /** Top of the sheet when collapsed. */
    public int i;
    /** Whether the sheet may be hidden. */
    public boolean j;
    public boolean skipCollapsed;
    /** The state. */
    public int l = STATE_COLLAPSED;
    /** Moves the sheet. */
    public ViewDragHelper m;
    /** Height of the parent. */
    public int q;
    /** The sheet. */
    public WeakReference<V> r;
    /** The scrolling child inside the sheet. */
    public WeakReference<View> s = new WeakReference<>(null);
    /** The pointer that drags the sheet. */
    public int v = -1;
    /** Whether a touch is on the scrolling child. */
    public boolean x;
    public BottomSheetCallback callback;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /** The behavior of this view, which must be a child of a CoordinatorLayout with a BottomSheetBehavior. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    /** Whether the expanded sheet fits its contents. */
    public static boolean a(BottomSheetBehavior behavior) {
        return behavior.fitToContents;
    }

    /** Top of the expanded sheet. */
    public static int b(BottomSheetBehavior behavior) {
        return behavior.fitToContents ? behavior.g : 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        q = parent.getHeight();
        g = Math.max(0, q - child.getHeight());
        h = q / 2;
        i = fitToContents ? Math.max(q - peekHeight, g) : q - peekHeight;
        r = new WeakReference<>(child);
        if (m == null) {
            m = new ViewDragHelper(parent);
        }
        child.offsetTopAndBottom(topFor(l == STATE_DRAGGING || l == STATE_SETTLING ? STATE_COLLAPSED : l) - child.getTop());
        return true;
    }

    public final int topFor(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return b(this);
            case STATE_HALF_EXPANDED:
                return h;
            case STATE_HIDDEN:
                return q;
            default:
                return i;
        }
    }

    public void setPeekHeight(int height) {
        if (Math.max(0, height) == peekHeight) {
            return;
        }
        peekHeight = Math.max(0, height);
        i = fitToContents ? Math.max(q - peekHeight, g) : q - peekHeight;
        V child = r == null ? null : r.get();
        if (child != null && l == STATE_COLLAPSED) {
            child.requestLayout();
        }
    }

    /** Sets whether the sheet may be hidden. */
    public void setHideable(boolean hideable) {
        j = hideable;
        if (!hideable && l == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    /** Sets whether a hidden sheet skips the collapsed state when dragged down. */
    public void setSkipCollapsed(boolean skip) {
        skipCollapsed = skip;
    }

    public void setBottomSheetCallback(BottomSheetCallback bottomSheetCallback) {
        callback = bottomSheetCallback;
    }

    public void setState(int state) {
        if (state == l) {
            return;
        }
        V child = r == null ? null : r.get();
        if (child == null) {
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED || state == STATE_HALF_EXPANDED || (j && state == STATE_HIDDEN)) {
                l = state;
            }
            return;
        }
        startSettlingAnimation(child, state);
    }

    /** Moves the sheet to the top of this state and enters it. */
    public void startSettlingAnimation(View child, int state) {
        d(STATE_SETTLING);
        m.captureChildView(child, -1);
        if (m.settleCapturedViewAt(child.getLeft(), topFor(state))) {
            child.postOnAnimation(new b(child, state));
        } else {
            d(state);
        }
        a(child.getTop());
    }

    /** Enters this state and tells the callback. */
    public void d(int state) {
        if (l == state) {
            return;
        }
        l = state;
        V child = r == null ? null : r.get();
        if (child != null && callback != null) {
            callback.onStateChanged(child, state);
        }
    }

    /** Tells the callback how far the sheet at this top has slid. */
    public void a(int top) {
        V child = r == null ? null : r.get();
        if (child != null && callback != null) {
            float range = top > i ? q - i : i - b(this);
            callback.onSlide(child, range == 0 ? 0f : (i - top) / range);
        }
    }

    /** Whether a sheet released with this speed should hide. */
    public boolean a(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < i) {
            return false;
        }
        return Math.abs(child.getTop() + yVelocity * 0.1f - i) / (float) Math.max(1, peekHeight) > 0.5f;
    }

    /** Finishes a move of the sheet into its target state. */
    public class b implements Runnable {
        public final View view;
        public final int targetState;

        public b(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            d(targetState);
        }
    }

    public static class SavedState extends AbsSavedState {
        public final int state;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }
    }
}
