/*
 * show and hide both go through moveTo, which sets the bar's vertical translation: 0 is its
 * laid-out place, and a positive offset pushes it down. Any running slide is cancelled first, so a
 * new target replaces an unfinished one. Behavior ties the bar to an expanded state, hiding it
 * while expanded and showing it otherwise.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.FeatureFlags3;

/**
 * Bar at the bottom of a screen that slides out of sight and back. The slide is animated when the
 * meaningful animations feature is on; otherwise the bar jumps.
 */
public class BottomBarLayout extends FrameLayout {
    public static final long ANIMATION_DURATION = 200L;

    public FeatureFlags3 featureFlags;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFeatureFlagger(FeatureFlags3 featureFlags) {
        this.featureFlags = featureFlags;
    }

    public void show() {
        moveTo(0f);
    }

    /**
     * Moves the bar down by its own height (and its bottom margin), out of sight.
     */
    public void hide() {
        // getHeight is 0 before the first layout, so hiding a bar that has not been laid out moves
        // it only by its margin.
        float offset = getHeight();
        if (getLayoutParams() instanceof MarginLayoutParams) {
            offset += ((MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        moveTo(offset);
    }

    public final void moveTo(float translationY) {
        animate().cancel();
        // Animation needs flags set through setFeatureFlagger and a finished layout; with no
        // flags, or before layout, the translation is applied at once.
        if (featureFlags != null && featureFlags.isMeaningfulAnimationsEnabled() && isLaidOut()) {
            animate().translationY(translationY).setDuration(ANIMATION_DURATION).start();
        } else {
            setTranslationY(translationY);
        }
    }

    /**
     * Keeps the bar out of sight while the sheet above it is expanded.
     */
    public static class Behavior {
        public final BottomBarLayout bar;
        public boolean expanded;

        public Behavior(BottomBarLayout bar) {
            this.bar = bar;
        }

        public static void setExpanded(Behavior behavior, boolean expanded) {
            // Stored as given, and hide or show is called even when the value has not changed.
            behavior.expanded = expanded;
            if (expanded) {
                behavior.bar.hide();
            } else {
                behavior.bar.show();
            }
        }
    }
}
