/*
 * A ListView with the three standard view constructors, so it can be inflated from layout XML or
 * built in code; it adds no behaviour of its own.
 */
package com.garnolor.android.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the location suggestions; the screen that holds it hands its touch events to it.
 */
public class TouchListView extends ListView {

    public TouchListView(Context context) {
        super(context);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
