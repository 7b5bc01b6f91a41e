/*
 * Implementations get the wanted width and height and the DecodeFormat, may decode into a Bitmap
 * taken from the pool, and throw IOException when reading fails.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

/**
 * Decodes a Bitmap of about the given size from data of type T, reusing pooled bitmaps.
 */
public interface BitmapResourceDecoder<T> {

    Bitmap decode(T resource, BitmapPool bitmapPool, int outWidth, int outHeight, DecodeFormat decodeFormat)
            throws IOException;
}
