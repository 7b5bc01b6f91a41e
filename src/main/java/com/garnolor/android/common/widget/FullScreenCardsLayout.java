/*
 * Builds a card as a vertical LinearLayout whose first child is always a title TextView, created
 * in the constructor and hidden until setTitle gets a non-zero resource. setItems builds the rows
 * below it from CardItem values, which the Builder assembles with zero and null defaults. Each row
 * is a horizontal line of an optional tinted icon and a weighted column of title and description.
 * It is padded by 16 dp and clickable when its item has a listener.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A card of a full-screen menu: an optional title over a column of items, each with an icon, a
 * title, an optional description and a click action.
 */
public class FullScreenCardsLayout extends LinearLayout {

    /**
     * One item of a card. Resource ids of 0 mean none.
     */
    public static class CardItem {
        public final int icon;
        /**
         * A colour resource id, resolved with Context.getColor when the row is built, not a colour
         * value.
         */
        public final int iconColor;
        public final int title;
        public final int description;
        /**
         * When null, the row gets no click listener.
         */
        public final View.OnClickListener onClick;

        public CardItem(int icon, int iconColor, int title, int description, View.OnClickListener onClick) {
            this.icon = icon;
            this.iconColor = iconColor;
            this.title = title;
            this.description = description;
            this.onClick = onClick;
        }

        public static class Builder {
            /**
             * Fields left unset stay 0 or null, which setItems treats as absent.
             */
            private int icon;
            private int iconColor;
            private int title;
            private int description;
            private View.OnClickListener onClick;

            public Builder icon(int icon) {
                this.icon = icon;
                return this;
            }

            /** Tints the icon with this colour resource. */
            public Builder iconColor(int iconColor) {
                this.iconColor = iconColor;
                return this;
            }

            public Builder title(int title) {
                this.title = title;
                return this;
            }

            public Builder description(int description) {
                this.description = description;
                return this;
            }

            public Builder onClick(View.OnClickListener onClick) {
                this.onClick = onClick;
                return this;
            }

            public CardItem build() {
                return new CardItem(icon, iconColor, title, description, onClick);
            }
        }
    }

    private final TextView titleView;

    public FullScreenCardsLayout(Context context) {
        this(context, null);
    }

    public FullScreenCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        // The title stays at child index 0; setItems relies on that to keep it while it clears the
        // rows.
        addView(titleView);
    }

    /**
     * Shows the string resource as the card's title; 0 hides the title.
     */
    public void setTitle(int titleResId) {
        if (titleResId == 0) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(titleResId);
            titleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the card's items with one row per item, in order.
     */
    public void setItems(List<CardItem> items) {
        // Removes every row but keeps child 0; with only the title present, the count is 0 and
        // nothing is removed. A second call replaces the rows rather than appending to them.
        removeViews(1, getChildCount() - 1);
        // A null list leaves the card with no rows, as an empty list does.
        if (items == null) {
            return;
        }
        Context context = getContext();
        // Example: 16 dp at density 2.625 is 42 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (CardItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            if (item.icon != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.icon);
                if (item.iconColor != 0) {
                    // ColorStateList.valueOf gives one tint for every state of the icon.
                    icon.setImageTintList(ColorStateList.valueOf(context.getColor(item.iconColor)));
                }
                // Right padding only, which spaces the icon from the text beside it.
                icon.setPadding(0, 0, padding, 0);
                row.addView(icon);
            }
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            if (item.title != 0) {
                TextView title = new TextView(context);
                title.setText(item.title);
                texts.addView(title);
            }
            if (item.description != 0) {
                TextView description = new TextView(context);
                description.setText(item.description);
                texts.addView(description);
            }
            // A width of 0 with weight 1 lets the text column take all the width the icon leaves.
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (item.onClick != null) {
                row.setOnClickListener(item.onClick);
            }
            // Each row fills the card's width, so the whole width takes the click.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
