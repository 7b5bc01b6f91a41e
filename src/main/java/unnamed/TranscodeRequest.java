/*
 * Builds image requests whose decoded resource type is also the type handed to the target, so the
 * transcoder built for them maps a resource type onto itself. The constructor copies the settings
 * of another request builder and swaps in a load provider made from the given model loader and
 * classes. downloadOnly reuses the same model loader and data class but decodes to File. It
 * applies the options applier and starts the request from the main handler, returning a future the
 * caller can wait on.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * A request that loads a model's data through a given model loader and decodes it into a resource
 * that the target takes as it is.
 */
public class TranscodeRequest<ModelType, DataType, ResourceType>
        extends GenericRequestBuilder<ModelType, DataType, ResourceType, ResourceType> {
    public final ModelLoader<ModelType, DataType> modelLoader;
    public final Class<DataType> dataClass;
    public final Class<ResourceType> resourceClass;
    public final LifecycleEvent.OptionsApplier optionsApplier;

    public TranscodeRequest(Class<ResourceType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other,
            ModelLoader<ModelType, DataType> modelLoader, Class<DataType> dataClass, Class<ResourceType> resourceClass,
            LifecycleEvent.OptionsApplier optionsApplier) {
        super(build(other.glide, modelLoader, dataClass, resourceClass), transcodeClass, other);
        this.modelLoader = modelLoader;
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.optionsApplier = optionsApplier;
    }

    /**
     * Pairs the model loader with a transcoder from resourceClass to itself and with a data
     * provider from dataClass to resourceClass.
     */
    private static <A, T, Z> LoadProvider<A, T, Z, Z> build(ImageLoader glide, ModelLoader<A, T> modelLoader,
            Class<T> dataClass, Class<Z> resourceClass) {
        return new LoadProvider<A, T, Z, Z>(modelLoader, glide.buildTranscoder(resourceClass, resourceClass),
                glide.buildDataProvider(dataClass, resourceClass));
    }

    /**
     * Fetches the model's source data into the disk cache at a low priority and returns a future
     * of the cached file.
     */
    public FutureTarget<File> downloadOnly(int width, int height) {
        GenericRequestBuilder<ModelType, DataType, File, File> request = optionsApplier.apply(
                new GenericRequestBuilder<ModelType, DataType, File, File>(build(glide, modelLoader, dataClass, File.class),
                        File.class, this));
        // Source caching keeps the fetched data on disk, and skipping the memory cache avoids
        // holding it in memory, because only the file is wanted.
        request.priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true);
        RequestFuture<ModelType, File> target = new RequestFuture<ModelType, File>(glide.mainHandler, width, height);
        // The request is started by a task posted to the main handler, so downloadOnly returns the
        // future before the load begins.
        glide.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.into(target);
            }
        });
        return target;
    }
}
