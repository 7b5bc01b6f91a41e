/*
 * Leading-margin span that draws a bullet on the first line of its span and reserves the indent
 * plus the bullet's width. The width is measured with the paint captured during drawing, so before
 * the first draw the margin is the indent alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class BulletSpan implements LeadingMarginSpan {
    public Paint paint;
    public final int indent;

    public BulletSpan(int leftMargin) {
        this.indent = leftMargin;
    }

    public final float measureBulletWidth() {
        if (this.paint != null) {
            Rect bounds = new Rect();
            this.paint.getTextBounds("•", 0, 1, bounds);
            return bounds.width();
        }
        return 0.0f;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        this.paint = paint;
        // Only the line where the span starts gets a bullet. The text must be Spanned or the cast
        // throws.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style prevStyle = paint.getStyle();
            canvas.save();
            // The bullet is drawn filled whatever the paint's style, and the previous style is put
            // back afterwards.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("•", 0.0f, baseline, paint);
            canvas.restore();
            paint.setStyle(prevStyle);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return (int) (this.indent + measureBulletWidth());
    }
}
