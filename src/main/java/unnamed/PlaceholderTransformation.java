package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Turns a page of the image viewer into its placeholder until the page's image is loaded.
 */
public final class PlaceholderTransformation {

    public final Drawable placeholder;

    public PlaceholderTransformation(Drawable placeholder) {
        this.placeholder = placeholder;
    }
}
