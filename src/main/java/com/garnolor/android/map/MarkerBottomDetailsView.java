package com.garnolor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AndroidInjection;
import unnamed.ApplicationComponentHolder;
import unnamed.MapDetailsProvider;

/**
 * The panel at the bottom of the hotels map that shows the details of the selected marker; it gets
 * the source of those details injected.
 */
public class MarkerBottomDetailsView extends FrameLayout {
    public MapDetailsProvider mapDetails;

    public MarkerBottomDetailsView(Context context) {
        this(context, null);
    }

    public MarkerBottomDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            AndroidInjection.injectView(this, ApplicationComponentHolder.Companion.getInstance());
        }
    }
}
