/*
 * A ScrollView that adds nothing beyond the three standard constructors, which let layout
 * inflation create it with or without attributes and a default style.
 */
package com.garnolor.android.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of a form, whose touches a listener watches (see ViewUtils.setScrollTouchListener).
 */
public class TouchScrollView extends ScrollView {

    public TouchScrollView(Context context) {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
