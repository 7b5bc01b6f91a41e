/*
 * Wraps a bitmap in an ObjectWrapper and builds a ValueHolder from it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Makes icon descriptors that hold a bitmap.
 */
public final class ValueHolderFactory {
    public static ValueHolder fromBitmap(Bitmap bitmap) {
        return new ValueHolder((ObjectWrapper) ObjectWrapper.wrap(bitmap));
    }
}
