/*
 * Decodes an image stream at a requested size with a Downsampler, reusing bitmaps from the pool.
 * The decoded bitmap is wrapped in a BitmapResource tied to that pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image stream into a pooled Bitmap resource through a Downsampler.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final BitmapPool bitmapPool;
    public final DecodeFormat decodeFormat;

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        // Uses Downsampler.DEFAULT when no downsampler is given.
        this(Downsampler.DEFAULT, bitmapPool, decodeFormat);
    }

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) throws IOException {
        Bitmap bitmap = downsampler.decode(source, bitmapPool, width, height, decodeFormat);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        // Appends the downsampler's id and the format's enum name, so decoders that differ in
        // either give different ids.
        return "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap" + downsampler.getId() + decodeFormat.name();
    }
}
