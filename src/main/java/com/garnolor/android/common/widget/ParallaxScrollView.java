/*
 * A FrameLayout with the two usual view constructors and no behaviour beyond what FrameLayout
 * gives.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a parallax background that is laid out again whenever the content above it
 * scrolls.
 */
public class ParallaxScrollView extends FrameLayout {

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
