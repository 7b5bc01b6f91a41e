/*
 * Lays out five stacked text lines: title, price, bracketed second-currency price, breakfast and
 * breakfast details. All start hidden until they get non-empty text. The setters turn amounts into
 * text through amount and format, which use the injected calculator and formatter when present and
 * fall back otherwise. Every line goes through setLine, so its visibility always follows whether
 * it has text.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import unnamed.AndroidInjection;
import unnamed.DependencyGraph;
import unnamed.PriceCalculator;
import unnamed.PriceFormatter;

/**
 * A total price block: a title (e.g. "DR" or "Total price"), the price, the price in a second
 * currency in brackets when the currencies differ, and up to two breakfast lines. The price
 * calculator decides between net and gross amounts; it and the formatter are injected.
 */
public class JoloPriceView extends LinearLayout {
    /**
     * Default price size in sp; setXlargeText switches between this and the larger size.
     */
    public static final float TEXT_SIZE_PRICE_SP = 18f;
    public static final float TEXT_SIZE_PRICE_XLARGE_SP = 26f;

    public PriceCalculator priceCalculator;
    public PriceFormatter priceFormatter;

    public TextView titleView;
    public TextView priceView;
    public TextView secondaryPriceView;
    public TextView breakfastView;
    public TextView breakfastDetailsView;

    public JoloPriceView(Context context) {
        this(context, null);
    }

    public JoloPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // In the layout editor preview no dependency graph is built, so both injected fields stay
        // null and amount and format take their fallback paths.
        if (!isInEditMode()) {
            AndroidInjection.injectView(this, DependencyGraph.Builder.build());
        }
        // The order of these calls fixes the vertical order of the lines; only the price line
        // starts at a different size.
        titleView = addLine(context, 12f);
        priceView = addLine(context, TEXT_SIZE_PRICE_SP);
        secondaryPriceView = addLine(context, 12f);
        breakfastView = addLine(context, 12f);
        breakfastDetailsView = addLine(context, 12f);
    }

    private TextView addLine(Context context, float textSizeSp) {
        TextView line = new TextView(context);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Starts hidden so an unused line takes no space.
        line.setVisibility(View.GONE);
        addView(line);
        return line;
    }

    public void setTitleTextLabel(String title) {
        setLine(titleView, title);
    }

    /**
     * The extra-large price of a booking's total.
     */
    public void setXlargeText(boolean xlarge) {
        // Only the price line changes size; the other lines keep 12sp.
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, xlarge ? TEXT_SIZE_PRICE_XLARGE_SP : TEXT_SIZE_PRICE_SP);
    }

    /**
     * Shows the price and, when its currency differs, the other price in brackets; the amounts are
     * net or gross as the price calculator decides for these flags.
     */
    public void setTotalPrices(HRSPrice price, HRSPrice otherCurrencyPrice, boolean grossPreferred, boolean forceGross) {
        // A missing price hides both price lines but leaves the title and breakfast lines as they
        // are.
        if (price == null) {
            setLine(priceView, null);
            setLine(secondaryPriceView, null);
            return;
        }
        setLine(priceView, format(amount(price, grossPreferred, forceGross), price.getIsoCurrency()));
        // TextUtils.equals treats two null currencies as equal. A EUR price with a USD other price
        // shows the second line, while EUR with EUR hides it.
        if (otherCurrencyPrice != null && !TextUtils.equals(price.getIsoCurrency(), otherCurrencyPrice.getIsoCurrency())) {
            setLine(secondaryPriceView, "(" + format(amount(otherCurrencyPrice, grossPreferred, forceGross), otherCurrencyPrice.getIsoCurrency()) + ")");
        } else {
            setLine(secondaryPriceView, null);
        }
    }

    /**
     * Shows the amount and, when the other currency differs, the other amount in brackets.
     */
    public void setTotalPrices(double amount, String currency, double otherAmount, String otherCurrency) {
        setLine(priceView, format(amount, currency));
        // An empty or null other currency hides the second line even when otherAmount is set.
        if (!TextUtils.isEmpty(otherCurrency) && !TextUtils.equals(currency, otherCurrency)) {
            setLine(secondaryPriceView, "(" + format(otherAmount, otherCurrency) + ")");
        } else {
            setLine(secondaryPriceView, null);
        }
    }

    /**
     * The breakfast label, and its details (the price in the other currency) below it; an empty
     * text hides its line.
     */
    public void setBreakfastInfo(String breakfastInfo, String breakfastInfoDetails) {
        setLine(breakfastView, breakfastInfo);
        setLine(breakfastDetailsView, breakfastInfoDetails);
    }

    public final double amount(HRSPrice price, boolean grossPreferred, boolean forceGross) {
        // Without a calculator the flags are ignored and the gross amount is shown, or 0.0 when
        // the price has none.
        if (priceCalculator != null) {
            return priceCalculator.hrsPriceAmount(price, grossPreferred, forceGross);
        }
        Double gross = price.getGrossAmount();
        return gross != null ? gross : 0.0d;
    }

    public final String format(double amount, String currency) {
        // When none was injected, a fresh default formatter is made on each call.
        PriceFormatter formatter = priceFormatter != null ? priceFormatter : new PriceFormatter();
        return formatter.format(amount, currency);
    }

    private static void setLine(TextView line, CharSequence text) {
        line.setText(text);
        // Null and "" both hide the line, which is how callers clear it.
        line.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
