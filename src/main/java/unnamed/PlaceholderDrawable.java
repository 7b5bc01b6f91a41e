package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The picture shown while an image loads: the given placeholder image, or a plain grey area.
 */
public class PlaceholderDrawable extends ChainedDrawable {

    public static final int PLACEHOLDER_COLOR = Color.LTGRAY;

    public PlaceholderDrawable(Drawable placeholder) {
        super(placeholder != null ? placeholder : new ColorDrawable(PLACEHOLDER_COLOR));
    }

    public static PlaceholderDrawable create() {
        return new PlaceholderDrawable(null);
    }

    @Override
    public ConstantState getConstantState() {
        return new DrawableConstantState();
    }
}
