/*
 * Before each measure pass, when no orientation is forced and the width is bounded, measures every
 * child that is not GONE at its natural width and sums those widths. It picks HORIZONTAL if the
 * sum fits in the width minus horizontal padding, and VERTICAL otherwise. LinearLayout then
 * measures with that orientation.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out in a row while they fit in the width, and in a column when they don't.
 * A forced orientation (HORIZONTAL or VERTICAL) switches this off; -1 switches it on again.
 */
public class AutomaticLinearLayout extends LinearLayout {

    public int forcedOrientation = -1;

    public AutomaticLinearLayout(Context context) {
        super(context);
    }

    public AutomaticLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForcedOrientation(int orientation) {
        forcedOrientation = orientation;
        if (orientation != -1) {
            setOrientation(orientation);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit to compare with, so the orientation stays as
        // it last was.
        if (forcedOrientation == -1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int needed = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                    needed += child.getMeasuredWidth();
                }
            }
            // Example: a 400 px width with 16 px padding on each side leaves 368. Children of 150
            // and 200 need 350 and sit in a row; adding a third of 40 makes 390, and the children
            // stack. Child margins are not counted.
            setOrientation(needed <= available ? HORIZONTAL : VERTICAL);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
