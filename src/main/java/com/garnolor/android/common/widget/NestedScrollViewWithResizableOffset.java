/*
 * Lets scroll content run under a bar that covers the bottom of the view, by turning the bar's
 * height into bottom padding.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view whose content can scroll above a bar that covers its bottom: the bottom offset is
 * kept as extra bottom padding.
 */
public class NestedScrollViewWithResizableOffset extends ScrollView {

    public NestedScrollViewWithResizableOffset(Context context) {
        super(context);
    }

    public NestedScrollViewWithResizableOffset(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewWithResizableOffset(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBottomOffset(int bottomOffset) {
        // Without this the padding area would be clipped, leaving a blank strip where content
        // should scroll behind the bar.
        setClipToPadding(false);
        // Only the bottom padding changes; calling again replaces the offset rather than adding to
        // it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomOffset);
    }
}
