/*
 * Thin static calls over Drawable's own tint methods; call wrap first and tint the drawable it
 * returns.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints drawables. The platform's drawables take a tint themselves; wrap makes the drawable's
 * own copy, so tinting it leaves others from the same resource alone.
 */
public final class DrawableTintHelper {

    public static Drawable wrap(Drawable drawable) {
        return drawable.mutate();
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        // A null tint list clears the tint, as Drawable.setTintList does.
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
