/*
 * The outline is the oval of the full bounds, which is the outer edge of the border's stroke.
 */
package unnamed;

import android.graphics.Outline;

/**
 * The border with a round outline, so the platform casts the view's shadow as a circle.
 */
public class BorderDrawableV21 extends BorderDrawable {

    @Override
    public void getOutline(Outline outline) {
        outline.setOval(getBounds());
    }
}
