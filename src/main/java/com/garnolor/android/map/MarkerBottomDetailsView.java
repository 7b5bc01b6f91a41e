/*
 * A vertical pair of TextViews, name over address, filled by bind. The bound hotel stays in a
 * public field so the hosting screen's click handler can read it. Both constructors build the same
 * children and request injection.
 */
package com.garnolor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import unnamed.AndroidInjection;
import unnamed.ApplicationComponentHolder;
import unnamed.MapDetailsProvider;

/**
 * The panel at the bottom of the hotels map that shows the details of the selected marker: the
 * hotel's name and address. It gets the source of those details injected.
 */
public class MarkerBottomDetailsView extends LinearLayout {
    /**
     * Set by AndroidInjection; stays null in edit mode, where injection is skipped.
     */
    public MapDetailsProvider mapDetails;
    public final TextView nameView;
    public final TextView addressView;
    public SearchResultHotelModel hotel;

    public MarkerBottomDetailsView(Context context) {
        this(context, null);
    }

    public MarkerBottomDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        addressView = new TextView(context);
        addView(nameView);
        addView(addressView);
        // Skipped when the view is drawn in a layout editor.
        if (!isInEditMode()) {
            AndroidInjection.injectView(this, ApplicationComponentHolder.Companion.getInstance());
        }
    }

    public void bind(SearchResultHotelModel hotel) {
        // Until the first bind, hotel is null.
        this.hotel = hotel;
        nameView.setText(hotel.getHotelName());
        addressView.setText(hotel.getHotelLocation());
    }
}
