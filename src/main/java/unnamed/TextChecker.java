/*
 * The check works on the text alone. Spaces are removed, any other non-digit rejects the number,
 * and then only the digit count is checked.
 */
package unnamed;

/**
 * Checks loyalty card numbers. Spaces are ignored; a Miles & More number has 15 digits, a
 * BahnBonus number 16, and a number of another program 5 to 20 digits.
 */
public final class TextChecker {

    private TextChecker() {
    }

    public static boolean isValidCardNumber(String cardNumber, String program) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replace(" ", "");
        // Input of only spaces leaves an empty string, which fails here; tabs, dashes and
        // non-ASCII digits fail too.
        if (!digits.matches("[0-9]+")) {
            return false;
        }
        // Example: "1234 5678 9012 345" has 15 digits, so it passes for MILES_AND_MORE but not for
        // BAHN_BONUS. A null or unknown code falls through to the 5 to 20 digit rule.
        if ("MILES_AND_MORE".equals(program)) {
            return digits.length() == 15;
        }
        if ("BAHN_BONUS".equals(program)) {
            return digits.length() == 16;
        }
        return digits.length() >= 5 && digits.length() <= 20;
    }

    /**
     * Whether the number is one of the program with this code.
     */
    public static boolean matchesCard(String cardNumber, String programCode) {
        // The code is passed on as the program, so the rules of isValidCardNumber apply.
        return isValidCardNumber(cardNumber, programCode);
    }
}
