package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Class for rating values formatting.
 */
public final class RatingFormatter {

    /**
     * Formats rating value to user readable string.
     *
     * @param rating rating
     *
     * @return formatted rating as string
     */
    public static String formatScore(double rating) {

        String result = "";

        // Zero or negative ratings give an empty string. Example: 8.46 gives "8.5/10".
        if (rating > 0.0) {
            result = formatDecimal(rating) + "/10";
        }

        return result;

    }

    /**
     * Formats rating value as a decimal string.
     *
     * @param rating rating
     *
     * @return formatted rating as string
     */
    public static String formatDecimal(double rating) {

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        // The decimal separator is forced to '.' in every locale, while the other symbols follow
        // the default locale.
        symbols.setDecimalSeparator('.');

        DecimalFormat formatterOneDecimal = new DecimalFormat("#0.0", symbols);
        DecimalFormat formatterZeroDecimals = new DecimalFormat("#0.#", symbols);

        DecimalFormat formatter = formatterOneDecimal;
        // From 10 upward the trailing zero is dropped: 10.0 gives "10", while 9.0 gives "9.0".
        if (rating >= 10.0) {
            formatter = formatterZeroDecimals;
        }

        return formatter.format(rating);

    }

    /**
     * Picks correct rate label based on rating value.
     *
     * @param labels  array of labels
     * @param ratingValue rating
     *
     * @return correct label as a string based on rating value
     */
    public static String pickLabel(String[] labels, double ratingValue) {

        String label = "";

        // labels needs at least three entries. Null labels, or ratings below 7.0, give "".
        if (labels != null) {
            if (ratingValue >= 9.0) {
                label = labels[2];
            } else if (ratingValue >= 8.0) {
                label = labels[1];
            } else if (ratingValue >= 7.0) {
                label = labels[0];
            }
        }

        return label;
    }
}
