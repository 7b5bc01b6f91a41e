/*
 * flyIn tells the shared manager first, then makes the card visible and slides it up to its place
 * from one card height below. flyOut slides it down by the same distance; when the slide ends, it
 * hides the card, resets its translation and reports its id to the listener. Both cancel any
 * running slide before starting. The static expand and collapse helpers only toggle visibility,
 * without animation.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.FlyingViewsManager;

/**
 * A card that flies in from below and out to below. Cards that replace each other share a
 * FlyingViewsManager; a card that has flown out is gone and tells its listener.
 */
public class FlyingView extends FrameLayout {

    public interface OnFlyOutListener {
        void onFlyOut(int cardViewId);
    }

    public static final long FLY_DURATION_MILLIS = 300L;

    public FlyingViewsManager flyingViewsManager;
    public OnFlyOutListener onFlyOutListener;

    public FlyingView(Context context) {
        super(context);
    }

    public FlyingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlyingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlyingViewsManager(FlyingViewsManager flyingViewsManager) {
        this.flyingViewsManager = flyingViewsManager;
        // Registers the card with the manager at once; flyIn only notifies a manager once this has
        // been called.
        flyingViewsManager.register(this);
    }

    public void setOnFlyOutListener(OnFlyOutListener onFlyOutListener) {
        this.onFlyOutListener = onFlyOutListener;
    }

    public void flyIn() {
        if (flyingViewsManager != null) {
            flyingViewsManager.onFlyIn(this);
        }
        animate().cancel();
        setVisibility(View.VISIBLE);
        // Before the first layout getHeight is 0, so the screen height is used and the card still
        // starts out of sight.
        setTranslationY(getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels);
        animate().translationY(0f).setDuration(FLY_DURATION_MILLIS).start();
    }

    /**
     * A card that is already gone stays gone without telling the listener again.
     */
    public void flyOut() {
        animate().cancel();
        // Checked after cancelling, so a card that is already gone does not slide or report again.
        if (getVisibility() == View.GONE) {
            return;
        }
        float distance = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        animate().translationY(distance).setDuration(FLY_DURATION_MILLIS).withEndAction(this::onFlownOut).start();
    }

    private void onFlownOut() {
        setVisibility(View.GONE);
        // Translation goes back to 0 so a hidden card keeps no offset; flyIn sets its own start
        // offset anyway.
        setTranslationY(0f);
        if (onFlyOutListener != null) {
            // The listener receives the view's id, which is View.NO_ID (-1) when none was set.
            onFlyOutListener.onFlyOut(getId());
        }
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
