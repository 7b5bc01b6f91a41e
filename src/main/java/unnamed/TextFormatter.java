/*
 * Normalises one name at a time: null passes through, and other text is trimmed and then
 * case-converted.
 */
package unnamed;

import java.util.Locale;

/**
 * Names and codes as tracking reports them: trimmed, and in upper or lower case.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String formatName(String name, boolean upperCase) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        // Locale.ROOT keeps the case mapping independent of the device language.
        return upperCase ? trimmed.toUpperCase(Locale.ROOT) : trimmed.toLowerCase(Locale.ROOT);
    }
}
