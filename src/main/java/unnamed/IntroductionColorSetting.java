/*
 * Holds three nullable colours. The setters parse text and store the result even when it is null,
 * and isValid reports whether all three are set.
 */
package unnamed;

import android.graphics.Color;

/**
 * The three colours of the feature introduction overlay. Each setter parses a hex colour
 * ("ff336699" or "#336699") and keeps the result, null for text that is no colour.
 */
public class IntroductionColorSetting {
    public Integer backgroundColor;
    public Integer primaryTextColor;
    public Integer secondaryTextColor;

    public IntroductionColorSetting(Integer backgroundColor, Integer primaryTextColor, Integer secondaryTextColor) {
        this.backgroundColor = backgroundColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns what it stored, so a caller can tell at once whether the text parsed; a failed parse
     * also clears any colour set before.
     */
    public Integer setBackgroundColor(String hex) {
        backgroundColor = parse(hex);
        return backgroundColor;
    }

    public Integer getPrimaryTextColor() {
        return primaryTextColor;
    }

    public Integer setPrimaryTextColor(String hex) {
        primaryTextColor = parse(hex);
        return primaryTextColor;
    }

    public Integer getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public Integer setSecondaryTextColor(String hex) {
        secondaryTextColor = parse(hex);
        return secondaryTextColor;
    }

    public boolean isValid() {
        return backgroundColor != null && primaryTextColor != null && secondaryTextColor != null;
    }

    public static Integer parse(String hex) {
        if (hex == null) {
            return null;
        }
        String value = hex.trim();
        try {
            // A "#" is added when missing. Color.parseColor then accepts six or eight hex digits
            // and gives six-digit text full opacity, so "336699" becomes 0xFF336699.
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
