/*
 * Turns money amounts into display text in the default locale's currency format and normalises
 * currency and country codes. The price-model overloads pick net or gross and feed the
 * two-argument format, which keeps decimals. The three-argument form resolves the code with
 * toCurrency; when that fails it prints a plain number followed by the raw code. The country
 * helpers share only the Locale.US case mapping with toCurrency.
 */
package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts of money for display, with the currency's symbol in the user's locale, e.g.
 * "119,00 €" or "€119.00".
 */
public class PriceFormatter {

    /**
     * The amount in the currency of that ISO 4217 code, with the currency's usual decimals.
     */
    public String format(double amount, String currencyCode) {
        return format(amount, currencyCode, false);
    }

    /**
     * With wholeUnits set the amount is rounded to whole units and shown without decimals. An
     * unknown or missing currency code is put after the plain number.
     */
    public String format(double amount, String currencyCode, boolean wholeUnits) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        Currency currency = toCurrency(currencyCode);
        if (currency == null) {
            NumberFormat plain = NumberFormat.getNumberInstance(Locale.getDefault());
            plain.setMinimumFractionDigits(wholeUnits ? 0 : 2);
            plain.setMaximumFractionDigits(wholeUnits ? 0 : 2);
            String number = plain.format(amount);
            // A null or empty code gives the bare number; any other code that didn't resolve
            // follows the number as given, untrimmed.
            return currencyCode == null || currencyCode.isEmpty() ? number : number + " " + currencyCode;
        }
        numberFormat.setCurrency(currency);
        // getDefaultFractionDigits is -1 for pseudo-currencies, hence the max with 0. With
        // wholeUnits the formatter rounds half-even, so 119.5 gives 120 and 118.5 gives 118.
        int digits = wholeUnits ? 0 : Math.max(currency.getDefaultFractionDigits(), 0);
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        return numberFormat.format(amount);
    }

    /**
     * The net or the gross amount of the price (a missing amount counts as 0) in its currency; no
     * price gives an empty text.
     */
    public String format(HRSPrice price, boolean showNet) {
        if (price == null) {
            return "";
        }
        Double amount = showNet ? price.getNetAmount() : price.getGrossAmount();
        // A null amount is formatted as 0, not as an empty text.
        return format(amount != null ? amount : 0.0d, price.getIsoCurrency());
    }

    /**
     * The net or the gross value of the price in its currency; no price gives an empty text.
     */
    public String format(Price price, boolean showNet) {
        if (price == null) {
            return "";
        }
        return format(showNet ? price.getNetValue() : price.getGrossValue(), price.getCurrency());
    }

    public static Currency toCurrency(String currencyCode) {
        if (currencyCode == null || currencyCode.isEmpty()) {
            return null;
        }
        try {
            // Trimming and upper-casing with Locale.US let " eur" resolve like "EUR". An unknown
            // code makes getInstance throw IllegalArgumentException, which becomes null here.
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A country code as the tracking parameters take it: trimmed, in upper case (or lower case
     * when upperCase is false); null stays null.
     */
    public static String format(String countryCode, boolean upperCase) {
        if (countryCode == null) {
            return null;
        }
        String trimmed = countryCode.trim();
        // Locale.US keeps the case mapping the same whatever the device language is.
        return upperCase ? trimmed.toUpperCase(Locale.US) : trimmed.toLowerCase(Locale.US);
    }

    public static String formatCountry(String countryCode, boolean upperCase) {
        return format(countryCode, upperCase);
    }
}
