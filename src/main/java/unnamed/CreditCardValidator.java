/*
 * Static-only helper with a private constructor, so it is never instantiated.
 */
package unnamed;

/**
 * Checks a card number: 12 to 19 digits (spaces and dashes ignored) that pass the Luhn check.
 */
public final class CreditCardValidator {

    private CreditCardValidator() {
    }

    public static boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        // Length is checked after stripping, so "4111 1111 1111 1111" counts as 16 digits; letters
        // or other punctuation fail the pattern.
        if (digits.length() < 12 || digits.length() > 19 || !digits.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the last digit, doubling every second digit and subtracting 9 from any result
        // above 9; for example, 4111111111111111 sums to 8 + 14 + 8 = 30, so it passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
