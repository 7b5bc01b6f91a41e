/*
 * Touch events go to a GestureDetector first. Its single-tap handler checks whether the tap landed
 * on the right-hand compound drawable; if so, it empties the text and consumes the event. All
 * other events fall through to EditText. Every constructor creates the detector.
 */
package com.garnolor.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Text field whose right-hand compound drawable is a clear button: a tap on it empties the field,
 * as in ClearableAutoCompleteTextView.
 */
public class ClearableEditText extends EditText {
    public GestureDetector gestureDetector;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable (order left, top, right,
                // bottom); it is null when none is set, and then no tap clears.
                Drawable clearButton = getCompoundDrawables()[2];
                // Example: width 600, right padding 24, icon 48 wide. A tap at x = 540 lies 36
                // from the padding edge, under 48, and clears; x = 520 lies 56 away and does not.
                // A disabled field is never cleared.
                if (clearButton != null && isEnabled()
                        && getWidth() - getPaddingRight() - event.getX() < clearButton.getIntrinsicWidth()) {
                    setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A tap on the clear button is consumed; every other touch goes on as usual.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
