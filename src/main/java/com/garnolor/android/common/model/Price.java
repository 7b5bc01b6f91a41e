/*
 * Holds a net and a gross amount with a currency code, made directly or from a SOAP price where
 * missing amounts become -1. getAmount picks the net amount unless it is negative, toString shows
 * only the gross amount, and equals and hashCode compare all three fields.
 */
package com.garnolor.android.common.model;

import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.io.Serializable;
import java.util.Locale;

/**
 * An amount of money, net and gross, in one currency. -1 stands for an amount that is not known.
 * Instances are immutable and travel by Java serialization inside the search result models.
 */
public class Price implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * No price: both amounts 0 and no currency.
     */
    public static final Price EMPTY = new Price(0.0, 0.0, null);

    public final double netValue;
    public final double grossValue;
    public final String currency;

    public Price(final double netValue, final double grossValue, final String currency) {
        this.netValue = netValue;
        this.grossValue = grossValue;
        this.currency = currency;
    }

    /**
     * Takes the amounts of a price of the SOAP answer; a missing amount becomes -1.
     */
    public Price(final HRSPrice price) {
        // A null price throws NullPointerException here. Example: net amount null, gross 120.0 and
        // currency EUR give (-1, 120.0, EUR), and getAmount then returns 120.0.
        this(price.getNetAmount() != null ? price.getNetAmount() : -1.0,
                price.getGrossAmount() != null ? price.getGrossAmount() : -1.0, price.getIsoCurrency());
    }

    public double getNetValue() {
        return netValue;
    }

    public double getGrossValue() {
        return grossValue;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The net amount where it is known, else the gross amount.
     */
    public double getAmount() {
        // Zero counts as known, so EMPTY gives 0; net -1 with gross 95 gives 95; if both are -1
        // the result is -1.
        return netValue >= 0 ? netValue : grossValue;
    }

    public double getValue() {
        return getAmount();
    }

    public double getNetAmount() {
        return netValue;
    }

    public double getGrossAmount() {
        return grossValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Price)) {
            return false;
        }
        final Price that = (Price) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode below.
        return Double.compare(that.netValue, netValue) == 0 && Double.compare(that.grossValue, grossValue) == 0
                && (currency != null ? currency.equals(that.currency) : that.currency == null);
    }

    /**
     * The gross amount with two decimals, as test automation reads it from the result rows.
     */
    @Override
    public String toString() {
        // Locale.US keeps the decimal point whatever the device language; the net amount and the
        // currency are left out, so an unknown gross amount prints as -1.00.
        return String.format(Locale.US, "%.2f", grossValue);
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(netValue);
        result = 31 * result + Double.hashCode(grossValue);
        return 31 * result + (currency != null ? currency.hashCode() : 0);
    }
}
