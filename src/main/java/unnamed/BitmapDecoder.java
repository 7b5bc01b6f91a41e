/*
 * A ResourceDecoder for frame models: decode takes the model's next frame and wraps it with the
 * pool through BitmapResource.obtain, which gives null when that frame is null.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes the current frame of a frame model into a pooled Bitmap resource.
 */
public class BitmapDecoder implements ResourceDecoder<FrameModel, Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(FrameModel source, int width, int height) {
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public String getId() {
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
