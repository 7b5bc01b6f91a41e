/*
 * Two accessors, one for each kind of decoded result.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded image: a still bitmap (a()) or an animation (b()); the other one is null.
 */
public interface iE {

    iC<Bitmap> a();

    iC<? extends SD> b();
}
