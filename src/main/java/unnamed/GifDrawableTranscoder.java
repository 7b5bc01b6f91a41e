/*
 * Turns a wrapped input resource into an SD resource. The wrapper's a() bitmap resource is used
 * when non-null and goes through bitmapTranscoder. Otherwise the wrapper's b() resource is
 * returned unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

public class GifDrawableTranscoder implements rE<iE, SD> {
    public final rE<Bitmap, JD> bitmapTranscoder;

    public GifDrawableTranscoder(rE<Bitmap, JD> bitmapTranscoder) {
        this.bitmapTranscoder = bitmapTranscoder;
    }

    @Override
    public iC<SD> a(iC<iE> toTranscode) {
        iE wrapper = toTranscode.get();
        iC<Bitmap> bitmapResource = wrapper.a();
        // Both branches are cast through the raw iC type to fit the declared return type.
        return bitmapResource != null ? (iC<SD>) (iC) bitmapTranscoder.a(bitmapResource) : (iC<SD>) (iC) wrapper.b();
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
