/*
 * Lets callers add and remove drawables and views that a view group draws above its content.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The overlay of a view group: drawables and views drawn above its content.
 */
public interface GroupOverlay {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);

    void addView(View view);

    void removeView(View view);
}
