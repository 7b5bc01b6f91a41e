/*
 * Decodes an image in two passes over the same bytes. The first pass reads only its bounds; the
 * second decodes the pixels at a sample size that getSampleSize picks from those bounds and the
 * requested size. readFully buffers the stream first because a stream can't be read twice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DecodeFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image stream at the smallest power-of-two reduction that is still at least the
 * requested size; Integer.MIN_VALUE as a size keeps the image's own size.
 */
public class Downsampler implements BitmapResourceDecoder<InputStream> {
    public static final Downsampler DEFAULT = new Downsampler();

    @Override
    public Bitmap decode(InputStream is, BitmapPool bitmapPool, int outWidth, int outHeight, DecodeFormat decodeFormat)
            throws IOException {
        byte[] data = readFully(is);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sourceWidth = bounds.outWidth;
        int sourceHeight = bounds.outHeight;
        // A requested size of Integer.MIN_VALUE becomes the source size, so getSampleSize returns
        // 1 and the image decodes at full size.
        int targetWidth = outWidth == Integer.MIN_VALUE ? sourceWidth : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? sourceHeight : outHeight;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = getSampleSize(sourceWidth, sourceHeight, targetWidth, targetHeight);
        // Only PREFER_RGB_565 selects the 16-bit RGB_565 config; any other format decodes as
        // ARGB_8888.
        options.inPreferredConfig = decodeFormat == DecodeFormat.PREFER_RGB_565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Halves as long as both sides stay at least the target, e.g. 1000x800 for 200x200 gives 4.
     */
    public static int getSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int sampleSize = 1;
        // Any non-positive size, such as the -1 bounds BitmapFactory reports for data it can't
        // read, skips sampling and returns 1.
        if (sourceWidth <= 0 || sourceHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return sampleSize;
        }
        // Doubles only while halving again keeps both sides at or above the target; for example,
        // 1000x800 for 300x300 stops at 2 because 1000/4 is 250.
        while (sourceWidth / (sampleSize * 2) >= targetWidth && sourceHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public String getId() {
        return "Downsampler.AT_LEAST.com.bumptech.glide.load.data.bitmap";
    }

    private static byte[] readFully(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
            os.write(buffer, 0, read);
        }
        return os.toByteArray();
    }
}
