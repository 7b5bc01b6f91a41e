/*
 * Checks the prefixes in a fixed order and returns the first rule that matches. Example: "5412 …"
 * strips to digits starting with 54, which lies in 51..55 and gives MASTER.
 */
package unnamed;

/**
 * Tells the card type of a card number from its leading digits (issuer identification number).
 * The result is the name of the card type (VISA, MASTER, AMEX, DINERS, JCB, CUP), or UNKNOWN when
 * no type matches. Spaces and other non-digits are ignored.
 */
public final class CardNumberFormatter {

    public static String format(String number) {
        // A null number throws NullPointerException; an empty number, or one without digits,
        // matches no rule and gives UNKNOWN.
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.startsWith("4")) {
            return "VISA";
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return "AMEX";
        }
        if (digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("39")
                || prefixBetween(digits, 3, 300, 305)) {
            return "DINERS";
        }
        if (prefixBetween(digits, 4, 3528, 3589)) {
            return "JCB";
        }
        if (prefixBetween(digits, 2, 51, 55) || prefixBetween(digits, 4, 2221, 2720)) {
            return "MASTER";
        }
        if (digits.startsWith("62")) {
            return "CUP";
        }
        return "UNKNOWN";
    }

    public static boolean prefixBetween(String digits, int length, int from, int to) {
        if (digits.length() < length) {
            return false;
        }
        // Only prefixes of up to four digits are parsed here, so the int cannot overflow; a number
        // shorter than the prefix length never matches.
        int prefix = Integer.parseInt(digits.substring(0, length));
        return prefix >= from && prefix <= to;
    }
}
