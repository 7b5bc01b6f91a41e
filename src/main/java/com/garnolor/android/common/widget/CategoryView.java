/*
 * setCategory writes one star character per category point as the text, so 0 or a negative
 * category gives empty text.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a hotel's category as a row of stars; category 0 shows nothing.
 */
public class CategoryView extends TextView {

    public int category;

    public CategoryView(Context context) {
        super(context);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategory(int category) {
        this.category = category;
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < category; i++) {
            stars.append('\u2605');
        }
        setText(stars);
        // Screen readers get the number rather than the row of stars, for example "4" for four
        // stars.
        setContentDescription(String.valueOf(category));
    }
}
