/*
 * A ScrollView that only passes its three constructors through. All of its scrolling behaviour
 * comes from ScrollView itself and from whoever holds it.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll container of a card; the card scrolls it back to the top when it flies out.
 */
public class SensitiveScrollView extends ScrollView {

    public SensitiveScrollView(Context context) {
        super(context);
    }

    public SensitiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensitiveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
