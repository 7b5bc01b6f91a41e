/*
 * Validates one attribute value through ordered checks: emptiness, the selection shortcut, length
 * bounds, email format, then the regular expression; the first failing check decides the result.
 */
package unnamed;

import android.util.Patterns;

import java.util.regex.PatternSyntaxException;

/**
 * Checks the value of a custom booking attribute. validate returns 0 for a valid value, or the
 * code of the first rule it breaks: -1 empty, -2 too short, -3 too long, -4 not matching the
 * attribute's pattern, -5 no email address. Validation type 0 is text, 1 a selection (any chosen
 * option is valid) and 2 an email address.
 */
public class AttributeValidator {
    public final int minLength;
    public final int maxLength;
    public final String pattern;
    public final String key;
    public final int validationType;

    public AttributeValidator(int minLength, int maxLength, String pattern, String key, int validationType) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.pattern = pattern;
        this.key = key;
        this.validationType = validationType;
    }

    public int validate(String value) {
        // Whitespace-only counts as empty, and this check runs before the type test, so even a
        // selection needs a value.
        if (value == null || value.trim().isEmpty()) {
            return -1;
        }
        if (validationType == 1) {
            return 0;
        }
        // A length of 0 or less sets no bound.
        if (minLength > 0 && value.length() < minLength) {
            // Length counts the untrimmed text: with minLength 3, "ab " passes.
            return -2;
        }
        if (maxLength > 0 && value.length() > maxLength) {
            return -3;
        }
        // The email check trims the value, unlike the length and pattern checks.
        if (validationType == 2 && !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()) {
            return -5;
        }
        if (pattern != null && !pattern.isEmpty()) {
            try {
                // String.matches needs the whole value to match, so the pattern "[0-9]+" rejects
                // "12a" with -4.
                if (!value.matches(pattern)) {
                    return -4;
                }
            } catch (PatternSyntaxException e) {
                // A pattern that can't be read can't reject a value.
                return 0;
            }
        }
        return 0;
    }
}
