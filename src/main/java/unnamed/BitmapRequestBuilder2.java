/*
 * Builds bitmap load requests for a model that can be read either as an InputStream or as a
 * ParcelFileDescriptor. The constructor hands the superclass the result of buildProvider, which
 * combines both loaders into one ImageVideoModelLoader, picks a Bitmap-to-R transcoder and asks
 * the ImageLoader for the ImageVideoWrapper-to-Bitmap data provider. The loaders, the ImageLoader
 * and the options applier are then kept as fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class BitmapRequestBuilder2<ModelType> extends BitmapRequestBuilder<ModelType, Bitmap>
{
    public final ModelLoader<ModelType, InputStream> streamLoader;
    public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    public final ImageLoader glideContext;
    public final LifecycleEvent.OptionsApplier optionsApplier;
    
    public BitmapRequestBuilder2(final GenericRequestBuilder<ModelType, ?, ?, ?> genericRequestBuilder, final ModelLoader<ModelType, InputStream> streamLoader, final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, final LifecycleEvent.OptionsApplier optionsApplier) {
        // Passing null as the transcoder makes buildProvider take the ImageLoader's registered
        // Bitmap-to-Bitmap transcoder.
        super(buildProvider(genericRequestBuilder.imageLoader, streamLoader, fileDescriptorLoader, Bitmap.class, null), Bitmap.class, genericRequestBuilder);
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.glideContext = genericRequestBuilder.imageLoader;
        this.optionsApplier = optionsApplier;
    }
    
    public static <A, R> LoadProvider<A, ImageVideoWrapper, Bitmap, R> buildProvider(final ImageLoader imageLoader, final ModelLoader<A, InputStream> streamLoader, final ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader, final Class<R> clazz, final ResourceTranscoder<Bitmap, R> resourceTranscoder) {
        // With neither loader there is no way to read the model, so the superclass receives null
        // instead of a provider.
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }
        ResourceTranscoder<Bitmap, R> transcoder = resourceTranscoder;
        // A transcoder given by the caller wins; only a null one is looked up from the ImageLoader
        // for Bitmap to clazz.
        if (resourceTranscoder == null) {
            transcoder = imageLoader.buildTranscoder(Bitmap.class, clazz);
        }
        return new LoadProvider<A, ImageVideoWrapper, Bitmap, R>(new ImageVideoModelLoader<A>(streamLoader, fileDescriptorLoader), transcoder, imageLoader.buildDataProvider(ImageVideoWrapper.class, Bitmap.class));
    }
}
