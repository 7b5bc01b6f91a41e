package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

/**
 * Line height span for line height overwriting
 * Use as follows:
 * SpannableStringBuilder lSpannableStringBuilder = new SpannableStringBuilder("This is an example\nwith fixed height for second line");
 * lSpannableStringBuilder.setSpan(new FixedLineHeightSpan(24), 18, 51, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
 *
 */
public class FixedLineHeightSpan implements LineHeightSpan.WithDensity {

  /**
   * Ratio between the top of a measured sample text and the paint ascent, computed once on demand.
   */
  public float topToAscentRatio = 0.0F;

  /**
   * Line height in density independent pixels (dip)
   */
  public int lineHeight;

  /**
   * Constructor.
   * You need to set the line height in density independent pixels (dip).
   * 
   * @param aLineHeight the new desired line height
   */
  public FixedLineHeightSpan(int aLineHeight) {
    lineHeight = aLineHeight;
  }
	
  /**
  * Populates the specified Paint.FontMetricsInt object with the various font
  * metric fields.
  * 
  * @param text
  *            The complete CharSequence that is the text containing the span
  *            (rather than the section between the start and end offsets.)
  * @param start
  *            The character offset of the start of the span.
  * @param end
  *            The character offset of the end of the span.
  * @param spanstartv
  *            The top pixel position of the line with the start of the span.
  * @param v
  *            The text layout's baseline vertical pixel position of this line.
  * @param fm
  *            An instance of Paint.FontMetricsInt whose int fields should be
  *            set.
  */	
  @Override
  public void chooseHeight (CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
    // With no paint there is no density scaling, so lineHeight is used as raw pixels.
    chooseHeight(text, start, end, spanstartv, v, fm, null);
  }

  /**
   * The spacing is linear between density independent pixels (dip).
   * 
   * @param startText String is started
   * @param start Offset of the string
   * @param end Offset of the string
   * @param spanstartv Top of line
   * @param v Baseline
   * @param fm Info about line with current line height.
   * @param pPaint Paint object for calculation with density
   */
  @Override
  public void chooseHeight(CharSequence startText, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm, TextPaint pPaint) {
    // Convert dip to pixel
    int lLineHeight = lineHeight;
    // An int multiplied by a float truncates. For example, 24 dip at density 1.33 gives 31 px, not
    // 32.
    if( pPaint != null ) lLineHeight *= pPaint.density;
    if (fm.bottom - fm.top < lLineHeight) {
      // increase height
      fm.top = fm.bottom - lLineHeight;
      fm.ascent -= lLineHeight;
    } 
    else {
      // decrease height

      // The example text is measured only once and the ratio is cached
      if (topToAscentRatio == 0.0F) {
        Paint lPaint = new Paint();
        lPaint.setTextSize(100);
        Rect p = new Rect();
        lPaint.getTextBounds("ABCDEFG", 0, 7, p);
        // Both p.top and ascent are negative, so the ratio is positive.
        topToAscentRatio = (float)p.top / lPaint.ascent(); // ascent is negative in paint!
      }
      // For example, top -30 with a ratio of 0.7 gives ceil(21.0) = 21.
      int maxAscent = (int) Math.ceil(-fm.top * topToAscentRatio);

      // Movement of the baseline
      int lDelta = fm.descent - lLineHeight;
      // If the space above the descent still fits maxAscent, bottom is kept and only the baseline
      // moves. For example, height 40, descent 8 and maxAscent 21 give ascent -32.
      if( lLineHeight - fm.descent  >= maxAscent ){
        // Move baseline
        fm.top = fm.bottom - lLineHeight;
        fm.ascent = lDelta;
      }
      else if( lLineHeight >= maxAscent ){
        // Otherwise, if the height still covers maxAscent, the top is pinned at -maxAscent and the
        // bottom and descent are placed one line height below it.
        fm.top = -maxAscent;
        fm.ascent = -maxAscent;
        fm.bottom = fm.top + lLineHeight;
        fm.descent = fm.top + lLineHeight;
      }
      else {
        // There is not enough space
        fm.top = -lLineHeight;
        fm.ascent = -lLineHeight;
        fm.descent = 0;
        fm.bottom = 0;
      }
    }
  }

}
