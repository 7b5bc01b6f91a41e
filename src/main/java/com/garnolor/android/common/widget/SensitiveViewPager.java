/*
 * A ViewPager with the two usual constructors that also carries an analytics reporter field. It
 * declares a listener type for over-scroll, with start and end callbacks that each receive a
 * distance.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import unnamed.AnalyticsReporter;

/**
 * ViewPager whose over-scroll past the first or last page can be reported to a listener.
 */
public class SensitiveViewPager extends ViewPager {

    /**
     * Set by the dependency graph when the pager is injected.
     */
    public AnalyticsReporter warningReporter;

    public SensitiveViewPager(Context context) {
        super(context);
    }

    public SensitiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OverScrollListener {
        void onOverScrollStart(float distance);

        void onOverScrollEnd(float distance);
    }
}
