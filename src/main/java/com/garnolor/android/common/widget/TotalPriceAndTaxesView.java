/*
 * Builds two stacked text lines, the total price with its resource label and the included taxes,
 * and setPrice fills both through the static format. Outside the layout editor preview, the
 * injection call fills the presenter field.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;

import java.util.Locale;

import unnamed.AndroidInjection;
import unnamed.DependencyGraph;
import unnamed.PriceDisplay;

/**
 * Shows a reservation's total price and, beneath it, the taxes it includes. The taxes line is
 * hidden when there are none or when a promo code makes them not apply.
 */
public class TotalPriceAndTaxesView extends LinearLayout {
    public PriceDisplay presenter;
    public TextView totalView;
    public TextView taxesView;

    public TotalPriceAndTaxesView(Context context) {
        this(context, null);
    }

    public TotalPriceAndTaxesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (!isInEditMode()) {
            AndroidInjection.injectView(this, DependencyGraph.Builder.build());
        }
        totalView = new TextView(context);
        taxesView = new TextView(context);
        addView(totalView);
        addView(taxesView);
    }

    public void setPrice(boolean promoCodeTaxesAreIgnored, double taxes, double totalPrice, String currency) {
        totalView.setText(getContext().getString(R.string.Hotel_Detail_TotalPrice) + " " + format(totalPrice, currency));
        // Zero or negative taxes are hidden just like the promo-code case, so the "incl. taxes"
        // line never shows a non-positive amount.
        if (promoCodeTaxesAreIgnored || taxes <= 0) {
            taxesView.setVisibility(View.GONE);
        } else {
            taxesView.setText("incl. taxes " + format(taxes, currency));
            taxesView.setVisibility(View.VISIBLE);
        }
    }

    public static String format(double amount, String currency) {
        // Two decimals with grouping in the device locale: 1234.5 with "EUR" gives "1,234.50 EUR"
        // in an English locale. A null currency leaves a trailing space.
        return String.format(Locale.getDefault(), "%,.2f %s", amount, currency == null ? "" : currency);
    }
}
