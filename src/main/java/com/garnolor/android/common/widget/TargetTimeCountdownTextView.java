/*
 * Shows the time left until targetCalendar as HH:MM:SS and refreshes it every second with a
 * self-reposting tick. Attaching, detaching and setting a target each remove any pending tick
 * first, so at most one chain of ticks runs. A chain ends once showRemaining reports no time left.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Counts down to a target time as hours, minutes and seconds, once a second while attached;
 * it stops at zero.
 */
public class TargetTimeCountdownTextView extends TextView {

    public Calendar targetCalendar;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (showRemaining()) {
                // Reposts itself only while time remains, so the chain stops on its own at zero or
                // when there is no target.
                postDelayed(this, 1000);
            }
        }
    };

    public TargetTimeCountdownTextView(Context context) {
        super(context);
    }

    public TargetTimeCountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetCalendar(Calendar targetCalendar) {
        this.targetCalendar = targetCalendar;
        removeCallbacks(tick);
        // The text is updated even when the view is detached; ticking then starts later in
        // onAttachedToWindow.
        if (showRemaining() && isAttachedToWindow()) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        if (showRemaining()) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the time left and says whether any is left.
     */
    public boolean showRemaining() {
        if (targetCalendar == null) {
            setText(null);
            return false;
        }
        // Division truncates, so 1,999 ms left counts as 1 s, and a past target clamps to 0 and
        // shows as 00:00:00.
        long seconds = Math.max(0, (targetCalendar.getTimeInMillis() - System.currentTimeMillis()) / 1000);
        // Hours are not wrapped at 24: 3,725 s shows 01:02:05 and 90,000 s shows 25:00:00.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return seconds > 0;
    }
}
