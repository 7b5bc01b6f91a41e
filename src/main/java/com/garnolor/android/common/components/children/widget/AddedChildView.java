/*
 * Renders one child entry as a horizontal, bottom-aligned row of inflated text giving the child's
 * age and how the child sleeps. Every constructor runs init, which inflates the row layout and
 * caches its text view. setAgeAndAccommodation then fills that text and also sets the row's own
 * view id from the accommodation, so it only works after construction.
 */
package com.garnolor.android.common.components.children.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.common.R;

import java.util.Locale;

import unnamed.LocaleUtils;
import unnamed.PixelUtils;

public class AddedChildView extends LinearLayout {
    /**
     * Found once in init. It stays null only if the inflated layout has no text id, and then
     * setAgeAndAccommodation does nothing.
     */
    public TextView textView;

    public AddedChildView(Context context) {
        super(context);
        init();
    }

    public AddedChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddedChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        setGravity(Gravity.BOTTOM);
        setOrientation(HORIZONTAL);

        // Two density-independent pixels in pixels, e.g. density 1.5 gives 3.0, so 3 px on each
        // side.
        int padding = PixelUtils.round(2 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        LayoutInflater.from(getContext()).inflate(R.layout.added_child, this);
        textView = (TextView) findViewById(R.id.text);
    }

    public void setAgeAndAccommodation(int age, String accommodation) {
        // Ages outside 0 to 17 leave the current text and id untouched.
        if (textView == null || age < 0 || age > 17) {
            return;
        }

        String ageAndAccommodation = "";

        if ("kor".equals(LocaleUtils.getLanguageCode(Locale.getDefault()))) {
            ageAndAccommodation += "만 ";
        }
        ageAndAccommodation += age + " " + getResources().getString(R.string.Search_Child_Years);

        ageAndAccommodation += ", ";

        // Any accommodation other than null or the two matched strings leaves the text ending in
        // ", " and keeps the previous id. Example: age 5 with null gives "5 <years text>,
        // <separate room text>".
        if (accommodation == null) {
            ageAndAccommodation += getResources().getString(R.string.Search_Child_SeparateRoom);
            setId(R.id.separate_room);
        } else if (accommodation.equals("parentsBed")) {
            ageAndAccommodation += getResources().getString(R.string.Search_Child_InParentsBed);
            setId(R.id.in_parents_bed);
        } else if (accommodation.equals("childExtraBed")) {
            ageAndAccommodation += getResources().getString(R.string.Search_Child_ExtraBed);
            setId(R.id.extra_bed);
        }

        textView.setText(ageAndAccommodation);
    }
}
