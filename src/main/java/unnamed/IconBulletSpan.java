/*
 * Margin and drawing both come from the icon's intrinsic size, so the icon is always drawn
 * unscaled.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A bullet made of an icon: the icon is drawn at the start of the paragraph's first line, centred
 * on the line, and every line is indented by the icon's width plus the gap.
 */
public class IconBulletSpan implements LeadingMarginSpan {
    public final int gap;
    public final Drawable icon;

    public IconBulletSpan(int gap, Drawable icon) {
        this.gap = gap;
        this.icon = icon;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // With a null icon only the gap remains, and the margin is the same for first and later
        // lines.
        return (icon == null ? 0 : icon.getIntrinsicWidth()) + gap;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // The text must be a Spanned. Only the line that begins at the span's start draws, so
        // wrapped lines keep the indent without a second icon.
        if (icon == null || ((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        // Centres the icon vertically: a line from 0 to 60 with a 24px icon gives iconTop = 18.
        int iconTop = top + (bottom - top - height) / 2;
        // For right-to-left text the icon ends at x instead of starting there.
        int left = dir < 0 ? x - width : x;
        icon.setBounds(left, iconTop, left + width, iconTop + height);
        icon.draw(canvas);
    }
}
