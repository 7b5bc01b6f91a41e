/*
 * Offers every touch event to a GestureDetector first, whose listener is a
 * ClearButtonTouchListener built on this field. Only events it does not consume reach
 * AutoCompleteTextView's own handling. Every constructor builds the detector through init, so it
 * exists before the first touch.
 */
package com.garnolor.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import unnamed.ClearButtonTouchListener;

/**
 * Auto-complete field whose right-hand compound drawable is a clear button: a tap on it empties
 * the field.
 */
public class ClearableAutoCompleteTextView extends AutoCompleteTextView {
    public GestureDetector gestureDetector;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from each constructor because onTouchEvent dereferences gestureDetector; being final,
     * subclasses cannot override it while the object is still being built.
     */
    public final void init(Context context) {
        gestureDetector = new GestureDetector(context, new ClearButtonTouchListener(this));
    }

    /**
     * A tap on the clear button is consumed; every other touch goes on as usual.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A true result ends handling here, and ClearButtonTouchListener decides what counts as a
        // tap on the button.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
