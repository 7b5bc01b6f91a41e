// Stand-in for the jalousie layout library's com.andreaszeiser.jalousie.indicator.RelativeLayoutIndicator (no registry serves it): a header that opens and closes the jalousie after it.
package com.andreaszeiser.jalousie.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayoutIndicator extends RelativeLayout {

    public RelativeLayoutIndicator(Context context) {
        this(context, null);
    }

    public RelativeLayoutIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> Indicators.toggleFollowing(this));
    }
}
