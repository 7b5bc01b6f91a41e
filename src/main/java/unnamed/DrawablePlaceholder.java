/*
 * Wraps one Drawable for Django's Builder, whose execute hands it to Glide as the placeholder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The drawable an image view shows while its image loads.
 */
public final class DrawablePlaceholder {

    public final Drawable drawable;

    public DrawablePlaceholder(Drawable drawable) {
        this.drawable = drawable;
    }
}
