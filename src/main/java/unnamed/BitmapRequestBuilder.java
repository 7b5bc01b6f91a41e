/*
 * Configures Glide bitmap load requests on top of GenericRequestBuilder. The constructor takes the
 * bitmap pool and the default decode format from the parent builder's glide and builds stream and
 * file-descriptor decoders from them. decodeFormat rebuilds those decoders and then pushes new
 * cache and source decoders to the superclass. Most methods forward to the superclass and return
 * this. The overrides of the generic setters go through the typed *Option methods, so chained
 * calls keep this builder's type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;

public class BitmapRequestBuilder<ModelType, TranscodeType> extends GenericRequestBuilder<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> implements BitmapOptions {
    /**
     * Despite its name, this field holds the Downsampler that decodeFormat passes to its stream
     * decoders; it starts as Downsampler.DEFAULT.
     */
    public Downsampler diskCacheStrategy = Downsampler.DEFAULT;
    public final BitmapPool bitmapPool;
    public ResourceDecoder<InputStream, Bitmap> streamBitmapDecoder;
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorBitmapDecoder;
    public DecodeFormat decodeFormat;

    public BitmapRequestBuilder(LoadProvider<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> transcodeType, Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> drawableContainerState) {
        super(transcodeType, transcodeClass, drawableContainerState);
        this.bitmapPool = drawableContainerState.glide.getBitmapPool();
        this.decodeFormat = drawableContainerState.glide.getDecodeFormat();
        // The constructor uses the two-argument decoder forms, without the Downsampler field, and
        // does not hand these decoders to the superclass; only decodeFormat does that.
        this.streamBitmapDecoder = new StreamBitmapDecoder(this.bitmapPool, this.decodeFormat);
        this.fileDescriptorBitmapDecoder = new FileDescriptorBitmapDecoder(this.bitmapPool, this.decodeFormat);
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> transform(BitmapTransformation ... arrbitmapTransformation) {
        super.transform(arrbitmapTransformation);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> decoderOption(ResourceDecoder<ImageVideoWrapper, Bitmap> resourceDecoder) {
        super.decoder(resourceDecoder);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> centerCrop() {
        // Applies glide's center-crop bitmap transformation as the request's transformation.
        this.transform(new BitmapTransformation[]{glide.getBitmapCenterCrop()});
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> clone() {
        // Narrows the superclass copy back to this builder type so chained calls keep the
        // bitmap-specific methods.
        return (BitmapRequestBuilder)super.clone();
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> decodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        this.streamBitmapDecoder = new StreamBitmapDecoder(this.diskCacheStrategy, this.bitmapPool, decodeFormat);
        this.fileDescriptorBitmapDecoder = new FileDescriptorBitmapDecoder(new VideoFrameDecoder(), this.bitmapPool, decodeFormat);
        // The cache decoder wraps its own StreamBitmapDecoder instance in a FileStreamDecoder,
        // built with the same Downsampler, pool and format.
        super.cacheDecoder(new FileStreamDecoder(new StreamBitmapDecoder(this.diskCacheStrategy, this.bitmapPool, decodeFormat)));
        super.decoder(new ImageVideoBitmapDecoder(this.streamBitmapDecoder, this.fileDescriptorBitmapDecoder));
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> diskCacheStrategyOption(DiskCacheStrategy diskCacheStrategy) {
        super.diskCacheStrategy(diskCacheStrategy);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> fitCenter() {
        this.transform(new BitmapTransformation[]{glide.getBitmapFitCenter()});
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> bitmapTransform(Transformation<Bitmap> ... arrpB) {
        super.transform(arrpB);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> listener(RequestListener<? super ModelType, TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> overrideOption(int n, int n2) {
        super.override(n, n2);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> placeholder(Drawable drawable) {
        super.placeholder(drawable);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> priorityOption(Priority priority) {
        super.priority(priority);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> skipMemoryCacheOption(boolean bl) {
        super.skipMemoryCache(bl);
        return this;
    }

    @Override
    public void applyCenterCrop() {
        this.centerCrop();
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> thumbnailOption(ThumbnailRequest thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    @Override
    public ImageTarget<TranscodeType> into(ImageView imageView) {
        return super.into(imageView);
    }

    /**
     * Each override calls a typed *Option method, and that method invokes the superclass
     * implementation directly, so control never loops back into these overrides.
     */
    @Override
    public GenericRequestBuilder thumbnail(ThumbnailRequest thumbnailRequest) {
        return this.thumbnailOption(thumbnailRequest);
    }

    @Override
    public GenericRequestBuilder transform(Transformation[] arrpB) {
        return this.bitmapTransform(arrpB);
    }

    @Override
    public GenericRequestBuilder override(int n, int n2) {
        return this.overrideOption(n, n2);
    }

    @Override
    public GenericRequestBuilder skipMemoryCache(boolean bl) {
        return this.skipMemoryCacheOption(bl);
    }

    @Override
    public GenericRequestBuilder priority(Priority priority) {
        return this.priorityOption(priority);
    }

    @Override
    public void applyFitCenter() {
        this.fitCenter();
    }

    @Override
    public GenericRequestBuilder decoder(ResourceDecoder resourceDecoder) {
        return this.decoderOption(resourceDecoder);
    }

    @Override
    public GenericRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this.diskCacheStrategyOption(diskCacheStrategy);
    }
}
