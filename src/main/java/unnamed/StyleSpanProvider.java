/*
 * Makes bullet paragraph styles for any text that is not blank, with the gap read from a dimension
 * resource.
 */
package unnamed;

import android.content.Context;
import android.text.style.ParagraphStyle;

import com.garnolor.android.common.R;

/**
 * Turns italic text into a bulleted paragraph; blank text is left alone.
 */
public final class StyleSpanProvider implements HtmlSpanUtils.SpanRule {
    public final Context context;

    public StyleSpanProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean matches(String text) {
        // Text holding only whitespace is rejected after trimming.
        return !text.trim().isEmpty();
    }

    @Override
    public ParagraphStyle createStyle() {
        // Reads the gap from the current resources on each call, so every span is a new object.
        return new BulletSpan(context.getResources().getDimensionPixelSize(R.dimen.bullet_gap));
    }
}
