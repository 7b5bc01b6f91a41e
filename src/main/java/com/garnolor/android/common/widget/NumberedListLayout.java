/*
 * Turns a list of items into one TextView row per item, each carrying a leading-margin span with
 * its 1-based number. Items supply their text through ListItem, and Item reads it from a string
 * resource.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.PrefixLeadingMarginSpan;

/**
 * A vertical list of texts, each shown as one row numbered from 1.
 */
public class NumberedListLayout extends LinearLayout {

    /**
     * One row of the list.
     */
    public interface ListItem {
        CharSequence getText(Context context);
    }

    /**
     * A row whose text is a string resource.
     */
    public static class Item implements ListItem {
        public final int textRes;

        public Item(int textRes) {
            this.textRes = textRes;
        }

        @Override
        public CharSequence getText(Context context) {
            // getText keeps any styling in the string resource, which a plain String would drop.
            return context.getText(textRes);
        }
    }

    public NumberedListLayout(Context context) {
        this(context, null);
    }

    public NumberedListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with one per item, in order; null shows no rows.
     */
    public void setItems(List<? extends ListItem> items) {
        // Old rows are removed first, so repeated calls replace the list; an empty list leaves no
        // rows.
        removeAllViews();
        if (items == null) {
            return;
        }
        // 24dp in pixels, e.g. 48 at density 2.0, which makes the gap argument 16.
        int indent = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            SpannableString text = new SpannableString(items.get(i).getText(getContext()));
            // The span covers the whole text and receives the indent, a third of it, and the row
            // number, so the first item is numbered 1.
            text.setSpan(new PrefixLeadingMarginSpan(indent, indent / 3, i + 1), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView row = new TextView(getContext());
            row.setText(text);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
