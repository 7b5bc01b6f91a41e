/*
 * Wraps an ImageResourceWrapper as a Resource, reporting the wrapper's size and recycling both of
 * its inner bitmap and GIF resources.
 */
package unnamed;

import android.graphics.Bitmap;

public class CompositeResource implements Resource<ImageResourceWrapper>
{
    public final ImageResourceWrapper data;
    
    public CompositeResource(final ImageResourceWrapper imageResourceWrapper) {
        super();
        // The null check happens at construction, so get, getSize and recycle can use data without
        // checking it.
        if (imageResourceWrapper == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = imageResourceWrapper;
    }
    
    @Override
    public ImageResourceWrapper get() {
        return this.data;
    }
    
    @Override
    public int getSize() {
        return this.data.getSize();
    }
    
    @Override
    public void recycle() {
        // Either inner resource may be null, and each one that is present is recycled.
        final Resource<Bitmap> bitmapResource = this.data.getBitmapResource();
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }
        final Resource<GifDrawable> gifResource = this.data.getGifResource();
        if (gifResource != null) {
            gifResource.recycle();
        }
    }
}
