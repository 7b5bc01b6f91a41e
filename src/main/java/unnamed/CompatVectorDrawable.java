/*
 * Loads a drawable resource through Resources.getDrawable with a theme, so theme attributes inside
 * it resolve, and wraps it; drawing goes to the wrapped drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable resource, vector or not, loaded for the given theme.
 */
public class CompatVectorDrawable extends DrawableWrapper {

    public CompatVectorDrawable(Drawable drawable) {
        super(drawable);
    }

    public static CompatVectorDrawable create(Resources resources, int resId, Resources.Theme theme) {
        return new CompatVectorDrawable(resources.getDrawable(resId, theme));
    }
}
