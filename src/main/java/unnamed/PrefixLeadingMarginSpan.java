/*
 * Leading-margin span that draws a number followed by a period, such as "3.", in front of the
 * first line of its text. The Paint seen while drawing is kept so that later margin queries can
 * measure the prefix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class PrefixLeadingMarginSpan implements LeadingMarginSpan
{
    public final int minIndent;
    public final int extraIndent;
    public final int number;
    public Paint paint;
    
    public PrefixLeadingMarginSpan(final int minIndent, final int extraIndent, final int number) {
        super();
        this.minIndent = minIndent;
        this.extraIndent = extraIndent;
        this.number = number;
    }
    
    public final float measurePrefixWidth() {
        if (this.paint != null) {
            return this.paint.measureText(this.number + ".");
        }
        // The width counts as 0 until the first draw has supplied a Paint, so early margins fall
        // back to minIndent.
        return 0.0f;
    }
    
    @Override
    public void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        this.paint = paint;
        // Only the line where the span starts gets the number; wrapped lines keep just the margin.
        if (((Spanned)text).getSpanStart((Object)this) == start) {
            canvas.save();
            // The prefix is drawn at x 0 whatever x and dir are, on the line's baseline.
            canvas.drawText(this.number + ".", 0.0f, (float)baseline, paint);
            canvas.restore();
        }
    }
    
    @Override
    public int getLeadingMargin(final boolean first) {
        // With minIndent 40, extraIndent 10 and a prefix width of 23.4, the ceiling 24 plus 10
        // gives 34, so the margin is 40.
        return Math.max(this.minIndent, this.extraIndent + (int)Math.ceil(this.measurePrefixWidth()));
    }
}
