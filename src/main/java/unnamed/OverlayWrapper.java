/*
 * Adapts a ViewGroup's overlay to the GroupOverlay interface, forwarding each add and remove of a
 * drawable or view to it. The overlay is fetched once in the constructor, so every call acts on
 * that one ViewGroup's overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayWrapper implements GroupOverlay {

    public final ViewGroupOverlay overlay;

    public OverlayWrapper(ViewGroup viewGroup) {
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }
}
