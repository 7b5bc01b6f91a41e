// Stand-in for the jalousie layout library's com.andreaszeiser.jalousie.LinearLayoutJalousie (no registry serves it): a LinearLayout that expands and collapses.
package com.andreaszeiser.jalousie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutJalousie extends LinearLayout {
    private static final int DURATION = 300;

    private final List<JalousieListener> listeners = new ArrayList<>();
    private boolean collapsed = true;
    private ValueAnimator animator;

    public LinearLayoutJalousie(Context context) {
        this(context, null);
    }

    public LinearLayoutJalousie(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Closed until it is opened, or until expandAtStartup(true) says it starts open.
        setVisibility(GONE);
    }

    public void addJalousieListener(JalousieListener listener) {
        listeners.add(listener);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Whether the jalousie is open when it is first shown.
     */
    public void expandAtStartup(boolean expand) {
        if (expand) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public void expand() {
        expand(true);
    }

    public void collapse() {
        collapse(true);
    }

    public void expand(boolean animate) {
        change(false, animate);
    }

    public void collapse(boolean animate) {
        change(true, animate);
    }

    /**
     * Measures the content again, e.g. after children were shown or hidden while it is open.
     */
    public void forceRelayout() {
        if (animator != null) {
            animator.end();
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && !collapsed) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
        requestLayout();
    }

    private void change(final boolean collapse, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final int action = collapse ? JalousieListener.ACTION_COLLAPSE : JalousieListener.ACTION_EXPAND;
        final ViewGroup.LayoutParams params = getLayoutParams();
        boolean animated = animate && params != null && isAttachedToWindow() && isShown() == collapse;
        for (JalousieListener listener : new ArrayList<>(listeners)) {
            listener.onActionStart(action, animated ? DURATION : 0);
        }
        collapsed = collapse;
        if (!animated) {
            finish(action);
            return;
        }
        int from;
        int to;
        if (collapse) {
            from = getHeight();
            to = 0;
        } else {
            int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            from = 0;
            to = getMeasuredHeight();
            params.height = 0;
            setVisibility(VISIBLE);
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            params.height = (Integer) a.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    finish(action);
                }
            }
        });
        animator.start();
    }

    private void finish(int action) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
        setVisibility(collapsed ? GONE : VISIBLE);
        for (JalousieListener listener : new ArrayList<>(listeners)) {
            listener.onActionEnd(action);
        }
    }
}
