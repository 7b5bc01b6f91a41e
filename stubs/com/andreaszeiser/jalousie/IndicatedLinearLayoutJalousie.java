// Stand-in for the jalousie layout library's com.andreaszeiser.jalousie.IndicatedLinearLayoutJalousie (no registry serves it): a header that opens and closes the jalousie below it.
package com.andreaszeiser.jalousie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatedLinearLayoutJalousie extends LinearLayout {

    public IndicatedLinearLayoutJalousie(Context context) {
        this(context, null);
    }

    public IndicatedLinearLayoutJalousie(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A click on any child before the jalousie opens or closes it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayoutJalousie) {
                break;
            }
            child.setOnClickListener(v -> {
                LinearLayoutJalousie jalousie = getLinearLayoutJalousie();
                if (jalousie != null && jalousie.isCollapsed()) {
                    jalousie.expand();
                } else if (jalousie != null) {
                    jalousie.collapse();
                }
            });
        }
    }

    /**
     * The jalousie held by this layout, or null.
     */
    public LinearLayoutJalousie getLinearLayoutJalousie() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearLayoutJalousie) {
                return (LinearLayoutJalousie) getChildAt(i);
            }
        }
        return null;
    }
}
