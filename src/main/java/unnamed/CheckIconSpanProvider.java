/*
 * Span rule that applies a check-icon bullet paragraph style to any text other than a single
 * newline.
 */
package unnamed;

import android.content.Context;
import android.text.style.ParagraphStyle;

import com.garnolor.android.common.R;

public final class CheckIconSpanProvider implements HtmlSpanUtils.SpanRule {
   public final Context context;

   @Override
   public boolean matches(String text) {
      return !"\n".equals(text);
   }

   @Override
   public ParagraphStyle createStyle() {
      // Builds a new span on each call, with its gap read in pixels from a dimension resource.
      return new IconBulletSpan(this.context.getResources().getDimensionPixelSize(R.dimen.icon_check_gap), ColorResolver.getDrawable(this.context, R.drawable.ic_check_green));
   }

   public CheckIconSpanProvider(Context context) {
      this.context = context;
   }
}
