// Stand-in for the jalousie layout library's com.andreaszeiser.jalousie.indicator.IndicatorText (no registry serves it): a text that opens and closes the jalousie after it and says what a click does.
package com.andreaszeiser.jalousie.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.andreaszeiser.jalousie.JalousieListener;
import com.andreaszeiser.jalousie.LinearLayoutJalousie;

public class IndicatorText extends TextView {
    private CharSequence expandText;
    private CharSequence collapseText;
    private LinearLayoutJalousie jalousie;

    public IndicatorText(Context context) {
        this(context, null);
    }

    public IndicatorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            jalousie();
            Indicators.toggleFollowing(this);
        });
    }

    /**
     * The text shown while the jalousie is closed.
     */
    public void setExpandIndicatorText(CharSequence text) {
        expandText = text;
        update();
    }

    /**
     * The text shown while the jalousie is open.
     */
    public void setCollapseIndicatorText(CharSequence text) {
        collapseText = text;
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    /**
     * The jalousie after this text, listened to once it is found.
     */
    private LinearLayoutJalousie jalousie() {
        LinearLayoutJalousie following = Indicators.following(this);
        if (following != null && following != jalousie) {
            jalousie = following;
            jalousie.addJalousieListener(new JalousieListener() {
                @Override
                public void onActionStart(int action, int extra) {
                }

                @Override
                public void onActionEnd(int action) {
                    update();
                }
            });
        }
        return jalousie;
    }

    private void update() {
        LinearLayoutJalousie current = jalousie();
        boolean collapsed = current == null || current.isCollapsed();
        CharSequence text = collapsed ? expandText : collapseText;
        if (text != null) {
            setText(text);
        }
    }
}
