/*
 * Both methods apply the style through the one-argument TextView.setTextAppearance; d does so by
 * calling setTextAppearance.
 */
package unnamed;

import android.widget.TextView;

/**
 * Applies a text appearance style to a text view. Some callers use the short name d.
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static void setTextAppearance(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }

    public static void d(TextView textView, int resId) {
        setTextAppearance(textView, resId);
    }
}
