// Part of the stand-in for the jalousie layout library (no registry serves it): finds and toggles the jalousie that an indicator heads.
package com.andreaszeiser.jalousie.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.andreaszeiser.jalousie.LinearLayoutJalousie;

final class Indicators {

    private Indicators() {
    }

    /**
     * The first jalousie after the indicator among its siblings, or null.
     */
    static LinearLayoutJalousie following(View indicator) {
        if (!(indicator.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) indicator.getParent();
        for (int i = parent.indexOfChild(indicator) + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof LinearLayoutJalousie) {
                return (LinearLayoutJalousie) child;
            }
        }
        return null;
    }

    /**
     * Opens the indicator's jalousie when it is closed, and closes it when it is open.
     */
    static void toggleFollowing(View indicator) {
        LinearLayoutJalousie jalousie = following(indicator);
        if (jalousie == null) {
            return;
        }
        if (jalousie.isCollapsed()) {
            jalousie.expand();
        } else {
            jalousie.collapse();
        }
    }
}
