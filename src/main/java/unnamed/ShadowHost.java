/*
 * What the shadow code needs of a button: its corner radius in, and padding and background out.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The button whose background and shadow padding a FabImplBase sets.
 */
public interface ShadowHost {
    float getRadius();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackground(Drawable background);

    boolean isCompatPaddingEnabled();
}
