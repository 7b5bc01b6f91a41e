package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
  public BitmapPool bitmapPool;

  public BitmapTransformation(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * Perform transformation on the bitmap.
   *
   * @param pool the {@link BitmapPool} to use.
   * @param toTransform the original bitmap to be transformed.
   * @param outWidth the target width of the transformed bitmap.
   * @param outHeight the target height of the transformed bitmap.
   * @return a bitmap that is a transformed version of toTransform.
   */
  public abstract Bitmap transformBitmap(
          BitmapPool pool,
          Bitmap toTransform,
          int outWidth,
          int outHeight);

  @Override
  public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
    if (!Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE stands for the bitmap's original size.
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

    final Resource<Bitmap> result;
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, bitmapPool);
    }
    return result;
  }
}
