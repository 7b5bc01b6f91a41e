/*
 * Builds a vertical list of labelled bars, one per rating key, each created on first use and
 * reused on later calls. setRatingValue finds an existing bar through the bars map, so reset
 * clears the map and the child views together before another rating is shown.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The votes of one guest rating, one bar per rated aspect, in the order they are set.
 */
public class HotelRatingsView extends LinearLayout {

    /**
     * Keyed by the rating type string; each entry's bar sits in the layout directly below its
     * label.
     */
    public final Map<String, RatingViewWithText> bars = new LinkedHashMap<>();

    public HotelRatingsView(Context context) {
        this(context, null);
    }

    public HotelRatingsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    /**
     * Removes the bars of the rating shown before.
     */
    public void reset() {
        bars.clear();
        // Clearing only the views would leave map entries pointing at detached bars, so a later
        // value would update a bar that is no longer shown.
        removeAllViews();
    }

    /**
     * Shows the vote (1 to 10) of the aspect; an aspect set again takes the new vote.
     */
    public void setRatingValue(String ratingType, int value) {
        RatingViewWithText bar = bars.get(ratingType);
        if (bar == null) {
            final TextView label = new TextView(getContext());
            label.setText(getRatingTypeLabel(getContext(), ratingType));
            addView(label);
            bar = new RatingViewWithText(getContext());
            // Called directly because the bar is built in code and never goes through inflation,
            // which is what normally calls it.
            bar.onFinishInflate();
            addView(bar);
            bars.put(ratingType, bar);
        }
        bar.setRating(value);
    }

    /**
     * The name of a rated aspect (cleanliness, priceValue, ...): the string named rating_type_ and
     * the aspect; an aspect without one keeps its key.
     */
    public static String getRatingTypeLabel(Context context, String ratingType) {
        // For "cleanliness" this looks up the string named rating_type_cleanliness; getIdentifier
        // gives 0 when no such string exists, and the raw key is returned instead.
        int id = context.getResources().getIdentifier("rating_type_" + ratingType, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : ratingType;
    }
}
