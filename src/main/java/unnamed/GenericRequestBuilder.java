/*
 * Collects a load's options through chained setters, then starts the load. into() turns a clone of
 * the builder into a LoadRequest, attaches it to the target and hands it to the request tracker.
 * The request takes its size from override or from the target and submits work to the loader's
 * executor. That work fetches data through the model loader, tries the memory cache by EngineKey
 * and then the disk file found from the data id, and decodes, transforms and transcodes the data.
 * Results come back through the loader's main handler, where a generation counter drops those of a
 * cleared or restarted load.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.executor.Prioritized;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Future;

/**
 * A request to load a model into a target. The model loader gives data, which is decoded (through
 * the disk cache where the strategy keeps source data), transformed, transcoded and shown by the
 * target on the main thread. Decoded results are kept in the memory cache unless skipped.
 *
 * @param <ModelType> the type of the model, e.g. a URL string.
 * @param <DataType> the type of the data the model loader gives.
 * @param <ResourceType> the type decoded from the data.
 * @param <TranscodeType> the type the target shows.
 */
public class GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> implements Cloneable {
    public final Context context;
    public final Class<ModelType> modelClass;
    public final Class<TranscodeType> transcodeClass;
    public final ImageLoader glide;
    /**
     * Holds the same object as glide, since both are set from one constructor argument.
     */
    public final ImageLoader imageLoader;
    public final RequestTracker requestTracker;
    public final OnEventListener lifecycle;
    public LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider;
    public ModelType model;
    /**
     * Kept apart from model so that load(null) still passes the check in into() and is reported
     * later by begin() as a failed load.
     */
    public boolean isModelSet;
    public ResourceDecoder<DataType, ResourceType> sourceDecoder;
    public ResourceDecoder<File, ResourceType> cacheDecoder;
    /**
     * Null means no transformation. Each element's id also becomes part of the memory cache key.
     */
    public Transformation<ResourceType>[] transformations;
    /**
     * Only cacheSource() of the strategy is read here; it decides whether the raw data's disk file
     * is read and written.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
    public Priority priority = Priority.NORMAL;
    public boolean skipMemoryCache;
    public boolean animate = true;
    public Drawable placeholderDrawable;
    /**
     * -1 means no override. begin() uses the override only when both sides are positive; otherwise
     * it asks the target for its size.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public RequestListener<? super ModelType, TranscodeType> requestListener;
    /**
     * When set, an extra load at a size scaled by its sizeMultiplier runs beside the full one.
     */
    public ThumbnailRequest thumbnailRequest;

    public GenericRequestBuilder(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, ImageLoader glide, RequestTracker requestTracker,
            OnEventListener lifecycle) {
        this.context = context;
        this.modelClass = modelClass;
        this.transcodeClass = transcodeClass;
        this.glide = glide;
        this.imageLoader = glide;
        this.requestTracker = requestTracker;
        this.lifecycle = lifecycle;
        this.loadProvider = loadProvider;
    }

    /**
     * A request of other types for the same model, with the other request's caching options.
     */
    public GenericRequestBuilder(LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        // Only options whose types do not depend on the other builder's type parameters are
        // carried over. Decoders, transformations, listener, thumbnail, override size and animate
        // start at their defaults.
        this(other.context, other.modelClass, loadProvider, transcodeClass, other.glide, other.requestTracker,
                other.lifecycle);
        this.model = other.model;
        this.isModelSet = other.isModelSet;
        this.diskCacheStrategy = other.diskCacheStrategy;
        this.skipMemoryCache = other.skipMemoryCache;
        this.priority = other.priority;
        this.placeholderDrawable = other.placeholderDrawable;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> load(ModelType model) {
        this.model = model;
        // Null is accepted here; begin() later reports it through onException.
        this.isModelSet = true;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> thumbnail(ThumbnailRequest thumbnailRequest) {
        this.thumbnailRequest = thumbnailRequest;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> decoder(
            ResourceDecoder<DataType, ResourceType> decoder) {
        // Replaces the provider's source decoder for this load; null falls back to the provider's
        // decoder again.
        this.sourceDecoder = decoder;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> cacheDecoder(
            ResourceDecoder<File, ResourceType> cacheDecoder) {
        this.cacheDecoder = cacheDecoder;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> priority(Priority priority) {
        // Its ordinal becomes the value each submitted task reports to the executor, and it is
        // also passed to the fetcher's loadData.
        this.priority = priority;
        return this;
    }

    /**
     * The transformations applied in order to each decoded resource.
     */
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> transform(
            Transformation<ResourceType>... transformations) {
        // Keeps the caller's array itself; clone() copies it when a request starts.
        this.transformations = transformations;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> dontAnimate() {
        this.animate = false;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> listener(
            RequestListener<? super ModelType, TranscodeType> requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /**
     * Loads at this size instead of the target's.
     */
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> override(int width, int height) {
        // Only positive sizes pass, so an override can never look like the -1 default that makes
        // begin() measure the target.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Width and height must be > 0");
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> clone() {
        try {
            GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> clone =
                    (GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType>) super.clone();
            // super.clone() is shallow. The transformations array gets its own copy so that later
            // edits to it cannot reach a started request. The Transformation objects, the listener
            // and other references stay shared.
            if (transformations != null) {
                clone.transformations = transformations.clone();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads into the view, shown by the target that fits the transcode type.
     */
    public ImageTarget<TranscodeType> into(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // The loader picks the target that fits transcodeClass. The overload below then makes all
        // the checks and starts the load.
        return into(glide.buildImageViewTarget(view, transcodeClass));
    }

    /**
     * Starts the load into the target, replacing the target's earlier load.
     */
    public <Y extends ImageTarget<TranscodeType>> Y into(Y target) {
        if (target == null) {
            throw new IllegalArgumentException("You must pass in a non null Target");
        }
        if (!isModelSet) {
            throw new IllegalArgumentException("You must first set a model (try #load())");
        }
        // A target holds one request at a time. The old one is cleared so that its late results
        // fail their generation check, and the tracker stops managing it.
        UE previous = target.getRequest();
        if (previous != null) {
            previous.clear();
            requestTracker.removeRequest(previous);
        }
        LoadRequest<ModelType, DataType, ResourceType, TranscodeType> request =
                new LoadRequest<ModelType, DataType, ResourceType, TranscodeType>(clone(), target);
        // The target must know its request before the tracker runs it, because begin() may report
        // through the target at once, e.g. for a null model.
        target.setRequest(request);
        lifecycle.onEvent(target);
        requestTracker.runRequest(request);
        return target;
    }

    /**
     * One load of a request's model into its target. The work runs on the image loader's
     * executor; results reach the target on the main thread, unless the load was cleared or
     * restarted meanwhile.
     */
    static final class LoadRequest<M, D, R, T> implements UE, SizeReadyCallback {
        final GenericRequestBuilder<M, D, R, T> options;
        final ImageTarget<T> target;
        /**
         * Raised by begin() and stop(). Each background task keeps the value it started with, and
         * its result is applied only if that value still matches, e.g. a task started at 3 is
         * ignored once clear() has made it 4.
         */
        volatile int generation;
        /**
         * True from begin() until a result, a failure, clear() or pause().
         */
        boolean running;
        boolean complete;
        /**
         * Holds only the full-size task, so stop() cancels that one. A thumbnail task is stopped
         * by the generation check instead.
         */
        Future<?> future;
        /**
         * Written on the executor thread and read by stop() on another, hence volatile. It holds
         * the fetcher that load() created most recently.
         */
        volatile DataFetcher<D> fetcher;

        LoadRequest(GenericRequestBuilder<M, D, R, T> options, ImageTarget<T> target) {
            this.options = options;
            this.target = target;
        }

        @Override
        public void begin() {
            // Raising the counter first makes any work left from an earlier begin() of this
            // request stale.
            generation++;
            running = true;
            complete = false;
            // The target is told of the start, with the placeholder, before any check, so it gets
            // onLoadStarted even for a load that fails at once.
            target.onLoadStarted(options.placeholderDrawable);
            if (options.model == null) {
                onException(new NullPointerException("The model to load is null"), generation);
            } else if (options.loadProvider == null) {
                onException(new IllegalStateException("No loader for model " + options.model), generation);
            } else if (options.overrideWidth > 0 && options.overrideHeight > 0) {
                // Both override sides must be positive; otherwise the target reports its size
                // later through onSizeReady.
                onSizeReady(options.overrideWidth, options.overrideHeight);
            } else {
                target.getSize(this);
            }
        }

        @Override
        public void onSizeReady(final int width, final int height) {
            // The target may report its size after clear() or pause(); nothing is started then.
            if (!running) {
                return;
            }
            // Read once, so both tasks compare against the generation that was current when the
            // size arrived.
            final int started = generation;
            ThumbnailRequest thumbnail = options.thumbnailRequest;
            // A non-positive size gets no thumbnail, but the full load below still runs with it.
            if (thumbnail != null && width > 0 && height > 0) {
                // Each side is scaled and rounded, never below 1. Width 400 with multiplier 0.25
                // gives 100; width 1 gives round(0.25) = 0, which is raised to 1.
                final int thumbWidth = Math.max(1, Math.round(width * thumbnail.sizeMultiplier));
                final int thumbHeight = Math.max(1, Math.round(height * thumbnail.sizeMultiplier));
                submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The thumbnail's memory-hit flag is never read, so a throwaway array
                            // is passed.
                            final Resource<T> result = load(thumbWidth, thumbHeight, new boolean[1], started);
                            if (result != null) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Once the full result has arrived, complete is true, so a
                                        // slow thumbnail never replaces it.
                                        if (started == generation && running && !complete) {
                                            target.onResourceReady(result.get(), null);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // The full load reports failures; a thumbnail just isn't shown.
                        }
                    }
                });
            }
            // Submitted after the thumbnail task with the same priority value; the order they run
            // in is left to the executor.
            future = submit(new Runnable() {
                @Override
                public void run() {
                    // A one-element array lets load() report a memory cache hit from a call whose
                    // return value is already the resource.
                    final boolean[] fromMemory = new boolean[1];
                    try {
                        final Resource<T> result = load(width, height, fromMemory, started);
                        // Null means the load was superseded during the fetch, so nothing is
                        // posted.
                        if (result == null) {
                            return;
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onResourceReady(result, fromMemory[0], started);
                            }
                        });
                    } catch (final Exception e) {
                        // Failures are delivered on the main thread too, where onException makes
                        // the same generation check.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onException(e, started);
                            }
                        });
                    }
                }
            });
        }

        private Future<?> submit(final Runnable work) {
            // The ordinal of the Priority constant is the value the executor reads through
            // getPriority().
            final int order = options.priority.ordinal();
            return options.glide.executor.submit(new PrioritizedRunnable(work, order));
        }

        private void post(Runnable runnable) {
            // Results from executor tasks reach the target, and change running and complete, only
            // on this handler's thread.
            options.glide.mainHandler.post(runnable);
        }

        /**
         * Runs on the executor; returns null when the load was cleared or restarted meanwhile.
         */
        @SuppressWarnings("unchecked")
        Resource<T> load(int width, int height, boolean[] fromMemory, int started) throws Exception {
            LoadProvider<M, D, R, T> provider = options.loadProvider;
            // The fetcher is built for the exact size requested. Its id names the disk entry and
            // begins the cache key.
            DataFetcher<D> dataFetcher = provider.getModelLoader().getResourceFetcher(options.model, width, height);
            if (dataFetcher == null) {
                throw new IOException("No data fetcher for model " + options.model);
            }
            // Published before any slow step so that stop() can cancel it in the middle of a
            // fetch.
            fetcher = dataFetcher;
            String id = dataFetcher.getId();
            ResourceDecoder<D, R> decoder = options.sourceDecoder != null ? options.sourceDecoder : provider.getSourceDecoder();
            if (decoder == null) {
                // Closed here by hand because the try/finally that closes it in the other cases
                // starts further down.
                dataFetcher.close();
                throw new IOException("No decoder for model " + options.model);
            }
            // Ids are appended in order with no separator, e.g. "crop" then "round" give
            // "cropround".
            StringBuilder transformationIds = new StringBuilder();
            if (options.transformations != null) {
                for (Transformation<R> transformation : options.transformations) {
                    transformationIds.append(transformation.getId());
                }
            }
            // Size, decoder, transformations, transcoder and transcode class all go into the key.
            // The same data at another size or with another transformation order is therefore
            // cached separately.
            EngineKey key = new EngineKey(id, width, height, decoder.getId(), transformationIds.toString(),
                    provider.getTranscoder().getId(), options.transcodeClass);
            if (!options.skipMemoryCache) {
                Resource<?> cached = options.glide.memoryCache.getContent(key);
                if (cached != null) {
                    dataFetcher.close();
                    fromMemory[0] = true;
                    // A hit returns the stored transcoded resource as it is, with no disk read,
                    // decoding or transforming. The unchecked cast relies on transcodeClass being
                    // part of the key.
                    return (Resource<T>) cached;
                }
            }
            try {
                Resource<R> decoded = null;
                File sourceFile = null;
                // A null file from the loader turns off disk use for this load even when the
                // strategy caches source.
                if (options.diskCacheStrategy.cacheSource()) {
                    sourceFile = options.glide.getDiskCacheFile(id);
                    if (sourceFile != null && sourceFile.exists()) {
                        // An entry that cannot be decoded is deleted and comes back as null, so
                        // the code goes on to fetch the data.
                        decoded = decodeFromCache(sourceFile, width, height);
                    }
                }
                if (decoded == null) {
                    D data = dataFetcher.loadData(options.priority);
                    // Checked right after the fetch, which may be slow. A cleared or restarted
                    // load returns null here, and the finally block still closes the fetcher.
                    if (started != generation) {
                        return null;
                    }
                    // Data that could be written to disk is decoded back from the file, so a first
                    // load takes the same decode path as later disk hits. If the write fails, or
                    // there is no file, the data is decoded directly.
                    if (sourceFile != null && writeToCache(data, sourceFile)) {
                        decoded = decodeFromCache(sourceFile, width, height);
                    } else {
                        decoded = decoder.decode(data, width, height);
                    }
                }
                if (decoded == null) {
                    throw new IOException("Failed to decode model " + options.model);
                }
                Resource<R> transformed = decoded;
                if (options.transformations != null) {
                    for (Transformation<R> transformation : options.transformations) {
                        Resource<R> next = transformation.transform(transformed, width, height);
                        // A transformation may return its input unchanged, and only a replaced
                        // resource is recycled. E.g. with two transformations where only the first
                        // returns a new resource, the decoded one is recycled once and the first
                        // one's output is kept.
                        if (next != transformed) {
                            transformed.recycle();
                        }
                        transformed = next;
                    }
                }
                Resource<T> result = provider.getTranscoder().a(transformed);
                // A null transcode result counts as a failure, like a null decode.
                if (result == null) {
                    throw new IOException("Failed to transcode model " + options.model);
                }
                if (!options.skipMemoryCache) {
                    // Stored under the key that was looked up above, so an identical later request
                    // is served from memory.
                    options.glide.memoryCache.setContent(key, result);
                }
                return result;
            } finally {
                // Runs on every exit from the try, including the superseded return and thrown
                // failures. The memory-hit and no-decoder paths close the fetcher before the try
                // starts.
                dataFetcher.close();
            }
        }

        private Resource<R> decodeFromCache(File file, int width, int height) {
            ResourceDecoder<File, R> decoder = options.cacheDecoder != null
                    ? options.cacheDecoder : options.loadProvider.getCacheDecoder();
            if (decoder == null) {
                // Nothing is deleted when no cache decoder exists at all.
                return null;
            }
            try {
                Resource<R> result = decoder.decode(file, width, height);
                if (result != null) {
                    return result;
                }
            } catch (IOException e) {
                // An unreadable entry is dropped below and the source is loaded again.
            }
            // Reached on a null result or an IOException. Other exceptions from the decoder pass
            // through to the caller of load().
            file.delete();
            return null;
        }

        private boolean writeToCache(D data, File file) {
            StreamEncoder<D> encoder = options.loadProvider.getSourceEncoder();
            if (encoder == null) {
                return false;
            }
            File parent = file.getParentFile();
            // Missing parent folders are created; if that fails, caching is skipped for this load.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            // The thread id in the temporary name keeps two executor threads that write the same
            // entry from sharing one file. The entry itself appears only through the rename.
            File temp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
            boolean written = false;
            OutputStream os = null;
            try {
                os = new FileOutputStream(temp);
                written = encoder.encode(data, os);
            } catch (IOException e) {
                written = false;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // A failed close can leave bytes unwritten, so the write counts as failed.
                        written = false;
                    }
                }
            }
            // If encoding or renaming fails, the partial file is removed and the caller decodes
            // the data directly.
            if (written && temp.renameTo(file)) {
                return true;
            }
            temp.delete();
            return false;
        }

        void onResourceReady(Resource<T> resource, boolean fromMemory, int started) {
            // Stale or finished loads are ignored; the first matching result ends the request.
            if (started != generation || !running) {
                return;
            }
            running = false;
            complete = true;
            T result = resource.get();
            // A listener that returns true takes over showing the result, and the target is not
            // called.
            if (options.requestListener == null
                    || !options.requestListener.onResourceReady(result, options.model, target, fromMemory, true)) {
                target.onResourceReady(result, null);
            }
        }

        void onException(Exception e, int started) {
            if (started != generation || !running) {
                return;
            }
            // Unlike a success, a failure leaves complete false, so isComplete() stays false after
            // an error.
            running = false;
            if (options.requestListener == null
                    || !options.requestListener.onLoadFailed(e, options.model, target, true)) {
                target.onLoadFailed(e, null);
            }
        }

        private void stop() {
            generation++;
            running = false;
            if (future != null) {
                // false lets a task that is already running finish; its result is then dropped
                // because generation has moved on.
                future.cancel(false);
                future = null;
            }
            // Copied to a local because the executor thread may replace the field at any moment.
            DataFetcher<D> current = fetcher;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void clear() {
            stop();
            // Only clear() resets complete; after pause() a finished request still reports itself
            // complete.
            complete = false;
            target.onLoadCleared(options.placeholderDrawable);
        }

        @Override
        public void pause() {
            stop();
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean isComplete() {
            return complete;
        }
    }

    /**
     * A load task with its priority for the image loader's executor.
     */
    static final class PrioritizedRunnable implements Runnable, Prioritized {
        final Runnable work;
        final int priority;

        PrioritizedRunnable(Runnable work, int priority) {
            this.work = work;
            this.priority = priority;
        }

        @Override
        public void run() {
            work.run();
        }

        @Override
        public int getPriority() {
            return priority;
        }
    }

    /**
     * The memory cache key of a load: the data's id, the size and everything that changes the
     * result.
     */
    static final class EngineKey implements CacheKey {
        final String id;
        final int width;
        final int height;
        final String decoderId;
        final String transformationIds;
        final String transcoderId;
        final Class<?> transcodeClass;

        EngineKey(String id, int width, int height, String decoderId, String transformationIds, String transcoderId,
                Class<?> transcodeClass) {
            this.id = id;
            this.width = width;
            this.height = height;
            this.decoderId = decoderId;
            this.transformationIds = transformationIds;
            this.transcoderId = transcoderId;
            this.transcodeClass = transcodeClass;
        }

        @Override
        public void a(java.security.MessageDigest messageDigest) throws java.io.UnsupportedEncodingException {
            // The digest gets the toString() form, so every field, including the transcode class
            // name, affects it.
            messageDigest.update(toString().getBytes("UTF-8"));
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof EngineKey)) {
                return false;
            }
            EngineKey other = (EngineKey) o;
            // String.valueOf lets null decoder and transcoder ids be compared without throwing.
            // The transcode class is compared by identity.
            return id.equals(other.id) && width == other.width && height == other.height
                    && String.valueOf(decoderId).equals(String.valueOf(other.decoderId))
                    && transformationIds.equals(other.transformationIds)
                    && String.valueOf(transcoderId).equals(String.valueOf(other.transcoderId))
                    && transcodeClass == other.transcodeClass;
        }

        @Override
        public int hashCode() {
            // transcodeClass is left out of the hash. Keys that differ only there share a hash
            // code, and equals() tells them apart.
            int result = id.hashCode();
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + String.valueOf(decoderId).hashCode();
            result = 31 * result + transformationIds.hashCode();
            result = 31 * result + String.valueOf(transcoderId).hashCode();
            return result;
        }

        @Override
        public String toString() {
            // E.g. id "a", 100x50, decoder "d", no transformations, transcoder "t" and String give
            // EngineKey{a, 100x50, d, , t, java.lang.String}.
            return "EngineKey{" + id + ", " + width + "x" + height + ", " + decoderId + ", " + transformationIds
                    + ", " + transcoderId + ", " + transcodeClass.getName() + "}";
        }
    }
}
