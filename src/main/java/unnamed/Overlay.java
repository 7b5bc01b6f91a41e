/*
 * A canvas layer that can hit-test a point and draw an item there through a PromptBuilder.
 */
package unnamed;

import android.graphics.Canvas;

public interface Overlay {
  void draw(Canvas canvas);

  boolean containsPoint(float x, float y);

  void drawItemAt(PromptBuilder builder, float x, float y);
}
