/*
 * Two stacked TextViews for a company location's name and country, both passed to bind by the
 * caller rather than read from the location. The click listener is a MarkerDetailsClickListener
 * wrapping the given Listener.
 */
package com.garnolor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

import unnamed.MarkerDetailsClickListener;

/**
 * The panel below the map that shows a company location picked on it: its name and country. A
 * tap on the panel tells its listener.
 */
public class MarkerCorporateDetailsView extends LinearLayout {

    public final TextView nameView;
    public final TextView countryView;
    /**
     * The location last bound. It is public for code that needs to know which one is shown, since
     * Listener.onDetailsClicked passes none.
     */
    public CorporateLocations location;

    public MarkerCorporateDetailsView(Context context) {
        this(context, null);
    }

    public MarkerCorporateDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        countryView = new TextView(context);
        addView(nameView);
        addView(countryView);
    }

    public void bind(CorporateLocations location, String name, String country) {
        this.location = location;
        nameView.setText(name);
        countryView.setText(country);
    }

    public void setCorporateMarkerDetailsListener(Listener listener) {
        // A null listener sets no wrapper, leaving the panel without a click listener.
        setOnClickListener(listener != null ? new MarkerDetailsClickListener(listener) : null);
    }

    public interface Listener {
        void onDetailsClicked();
    }
}
