/*
 * Request builder for a model that can load through a stream loader and a file-descriptor loader.
 * The constructor hands super a LoadProvider made by build. buildStreamRequest and
 * buildFileRequest turn the same loaders into a bitmap request or an InputStream-to-File transcode
 * request, each passed through requestTracker's apply before it is returned; downloadOnly goes
 * through the file request.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

/**
 * A class for creating a request to load a stream
 * or retrieve the file pointed to by a given model, using the given builder.
 *
 * @param <ModelType> The type of model that will be provided to the loader to load the stream.
 * @see BitmapRequestBuilder2
 */
public class StreamFileModelRequest<ModelType> extends DrawableRequestBuilder<ModelType> implements DownloadOptions {

    public final ModelLoader<ModelType, InputStream> streamLoader;
    public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    public final LifecycleEvent.OptionsApplier requestTracker;

    public StreamFileModelRequest(Class<ModelType> modelClass, ModelLoader<ModelType, InputStream> streamLoader, ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, Context context, ImageLoader imageLoader, RequestTracker optionsApplier, OnEventListener onEventListener, LifecycleEvent.OptionsApplier requestTracker) {
        // When both loaders are null, build returns null and super gets no provider.
        super(context, modelClass, build(imageLoader, streamLoader, fileDescriptorLoader, ImageResourceWrapper.class, AnimatableDrawable.class, null /*transcoder*/), imageLoader, optionsApplier, onEventListener);
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.requestTracker = requestTracker;
    }

    public static <A, Z, R> LoadProvider<A, ImageVideoWrapper, Z, R> build(ImageLoader imageLoader, ModelLoader<A, InputStream> streamLoader, ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader, Class<Z> resultClass, Class<R> transcodeClass, ResourceTranscoder<Z, R> transcoder) {
        // One loader alone may be null; only both null yields null.
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }
        // The constructor always passes null, so the transcoder comes from imageLoader for
        // ImageResourceWrapper to AnimatableDrawable.
        if (transcoder == null) {
            transcoder = imageLoader.buildTranscoder(resultClass, transcodeClass);
        }
        LoaderFactory loaderFactory = imageLoader.buildDataProvider(ImageVideoWrapper.class, resultClass);
        // Combines both loaders so a single ImageVideoWrapper model feeds the data provider.
        ImageVideoModelLoader streamBitmapLoader =
                new ImageVideoModelLoader<>(streamLoader, fileDescriptorLoader);
        return new LoadProvider<A, ImageVideoWrapper, Z, R>(streamBitmapLoader, transcoder, loaderFactory);
    }

    public FutureTarget<File> downloadOnly(int width, int height) {
        // The result is the downloaded File, and width and height pass through unchanged.
        return buildFileRequest().downloadOnly(width, height);
    }

    public BitmapRequestBuilder2<ModelType> buildStreamRequest() {
        final LifecycleEvent.OptionsApplier optionsApplier = requestTracker;
        final BitmapRequestBuilder2<ModelType> result =
                new BitmapRequestBuilder2<ModelType>(this, streamLoader, fileDescriptorLoader, optionsApplier);
        // Options are applied before the builder is returned, so later settings from the caller
        // come on top of them.
        optionsApplier.apply(result);
        return result;
    }

    public final TranscodeRequest<ModelType, InputStream, File> buildFileRequest() {
        final LifecycleEvent.OptionsApplier optionsApplier = requestTracker;
        // The file request uses only streamLoader; the file-descriptor loader plays no part.
        final TranscodeRequest<ModelType, InputStream, File> result =
                new TranscodeRequest<ModelType, InputStream, File>(File.class, this, streamLoader,
                        InputStream.class, File.class, optionsApplier);
        optionsApplier.apply(result);
        return result;
    }
}
