/*
 * Stateless static helpers for price numbers.
 */
package unnamed;

import java.util.Locale;

/**
 * Small price helpers of the offer and deal screens.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * A missing amount counts as 0.
     */
    public static double getAmount(Double amount) {
        return amount != null ? amount : 0d;
    }

    /**
     * The first price wins when it exists and is not higher than the second; a missing second
     * price loses.
     */
    public static boolean isFirstPreferred(Double first, Double second) {
        // Equal prices favour the first.
        return first != null && (second == null || first <= second);
    }

    /**
     * The whole units and the two-digit cents, 12.5 giving {"12", "50"}.
     */
    public static String[] splitPrice(double price) {
        long cents = Math.round(price * 100d);
        // The cents carry into the whole part, so 9.999 gives 1000 cents and {"10", "00"}. abs
        // keeps the sign out of the cents, so -3.25 gives {"-3", "25"}.
        return new String[]{String.valueOf(cents / 100), String.format(Locale.US, "%02d", Math.abs(cents % 100))};
    }

    /**
     * The next multiple of ten at or above the value, 41 giving 50 and 40 staying 40.
     */
    public static int roundUpToTen(int value) {
        // Dividing by 10d keeps the fraction for ceil. Negative values round toward zero, so -15
        // gives -10.
        return (int) Math.ceil(value / 10d) * 10;
    }
}
