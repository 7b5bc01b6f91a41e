/*
 * Static helpers that turn raw attribute values into platform objects: a font family name or
 * numeric typeface index into a Typeface, and an int tint mode into a PorterDuff.Mode. Neither
 * keeps state, and unmatched input always falls back rather than failing.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.Typeface;

/**
 * Reads the prompt's typeface and tint mode attributes.
 */
public final class PromptTypefaces {

    /**
     * The named font family if one is given, else the typeface index (1 sans serif, 2 serif,
     * 3 monospace, anything else the default), in the given style.
     */
    public static Typeface resolveTypeface(String fontFamily, int typefaceIndex, int style) {
        // A named family wins; only when it is null, or create returns null, does the index
        // decide.
        if (fontFamily != null) {
            Typeface typeface = Typeface.create(fontFamily, style);
            if (typeface != null) {
                return typeface;
            }
        }
        // Example: index 2 with style Typeface.BOLD gives bold serif; 0 or 7 gives the default
        // typeface in that style.
        switch (typefaceIndex) {
            case 1:
                return Typeface.create(Typeface.SANS_SERIF, style);
            case 2:
                return Typeface.create(Typeface.SERIF, style);
            case 3:
                return Typeface.create(Typeface.MONOSPACE, style);
            default:
                return Typeface.defaultFromStyle(style);
        }
    }

    /**
     * The tint mode of an android:tintMode value, or defaultMode for none or an unknown one.
     */
    public static PorterDuff.Mode resolveTintMode(int value, PorterDuff.Mode defaultMode) {
        // Example: 14 gives MULTIPLY, while 4 or a missing value such as -1 returns defaultMode
        // unchanged.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
