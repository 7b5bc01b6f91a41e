/*
 * Center-crops a bitmap to the requested width and height, drawing into a bitmap taken from a pool
 * and giving that bitmap back when the crop did not use it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Crops the image around its center to the requested size, reusing a pooled bitmap when possible.
 *
 */
public class CenterCropTransformation extends BitmapTransformation {

    public CenterCropTransformation(BitmapPool bitmapPool) {

        super(bitmapPool);
    }

    @Override
    public Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        // The pool request uses the source's config, or ARGB_8888 when the source reports none.
        Bitmap  bitmap1 = bitmapPool.a(i, i2, bitmap.getConfig() != null?bitmap.getConfig():Bitmap.Config.ARGB_8888);
        Bitmap result = TransformationUtils.centerCrop(bitmap1, bitmap, i, i2);
         // A pooled bitmap that the crop did not return goes back to the pool, and is recycled
         // only if the pool refuses it.
         if(bitmap1 != null && bitmap1 != result && !bitmapPool.put(bitmap1)) {
            bitmap1.recycle();
        }

        return result;
    }


    @Override
    public String getId() {

        // Fixed id shared by every instance, independent of the pool and the target size.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }

}
