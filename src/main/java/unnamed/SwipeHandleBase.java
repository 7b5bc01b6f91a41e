package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * Subclasses supply the geometry and touch handling. The setters assign index and enabled with no
 * range or state checks.
 */
public abstract class SwipeHandleBase implements Overlay {
  public boolean enabled;
  public int index;

  public void setIndex(int value) {
    index = value;
  }

  public void setEnabled(boolean value) {
    enabled = value;
  }

  /**
   * The ripple's base alpha, kept in index.
   */
  public void setRippleAlpha(int alpha) {
    setIndex(alpha);
  }

  /**
   * Whether the ripple is drawn, kept in enabled.
   */
  public void setRippleEnabled(boolean rippleEnabled) {
    setEnabled(rippleEnabled);
  }

  /**
   * The colour is handed to setMode.
   */
  public void setColour(int colour) {
    setMode(colour);
  }

  public abstract void offsetBy(float dx, float dy);

  public abstract void moveTo(PromptBuilder review, float dx, float dy);

  public abstract PointF getPointAt(float x, float y);

  public abstract void setMode(int mode);

  public abstract RectF getBounds();

  public abstract Path getPath();

  public abstract void applyTouch(PromptBuilder prompt, View view, int[] loc);
}
