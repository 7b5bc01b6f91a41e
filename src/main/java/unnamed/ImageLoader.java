/*
 * Builds one shared image loader and wires a load from a string model to an ImageView. with() sets
 * up the application context, the disk cache directory and a registry of model loaders on its
 * first call. load() creates a Request, and execute() turns it into a bitmap request whose result
 * a FadeInTarget fades in. The build* methods pick, by data and resource class, which decoder,
 * transcoder or view target a request uses. The memory cache, bitmap pool and executor are sized
 * once in the constructor from the VM's limits and shared by every request.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;

/**
 * The image loader of the app: one instance holds the bitmap pool, the memory and disk caches,
 * the load executor and the registry of model loaders, decoders and transcoders. Loads start with
 * with(context).load(url).
 */
public class ImageLoader {
    /**
     * Directory under the app cache dir, made into a File in init; getDiskCacheFile puts its
     * hashed entries here.
     */
    public static final String DISK_CACHE_DIR = "image_manager_disk_cache";
    /**
     * Volatile so that the double-checked read in getInstance sees a fully built loader from
     * another thread.
     */
    private static volatile ImageLoader instance;

    public final BitmapPool bitmapPool;
    public final SizedLruCache memoryCache;
    public final DecodeFormat decodeFormat = DecodeFormat.DEFAULT;
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BitmapTransformation bitmapCenterCrop;
    public final BitmapTransformation bitmapFitCenter;
    public final RequestTracker requestTracker = new RequestTracker();
    public final LifecycleEvent.OptionsApplier optionsApplier = new LifecycleEvent.OptionsApplier();
    /**
     * Loads through the loader itself belong to the application, which is always started.
     */
    public final OnEventListener applicationLifecycle = new OnEventListener() {
        @Override
        public void onEvent(Event event) {
            event.onStart();
        }
    };
    /**
     * Null until init runs. load() uses it to refuse requests made before with(Context), and init
     * uses it to run only once.
     */
    public Context context;
    /**
     * The model loader registry built in init; buildModelLoader returns null while this is unset.
     */
    public GenericLoaderFactory loaderFactory;
    public File diskCacheDir;
    public LifecycleEvent requestManager;

    public ImageLoader() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // An eighth of the heap limit, capped at Integer.MAX_VALUE / 2 so the int cast can't
        // overflow. For example, a 256 MiB limit gives a 32 MiB memory cache and a 16 MiB bitmap
        // pool below.
        int memoryCacheSize = (int) Math.min(Integer.MAX_VALUE / 2, maxMemory / 8);
        this.memoryCache = new SizedLruCache(memoryCacheSize);
        this.bitmapPool = new LruBitmapPool(memoryCacheSize / 2);
        // One thread per core, at least 1 and at most 4: 2 cores give 2 threads and 8 cores give
        // 4.
        this.executor = new FifoPriorityThreadPoolExecutor(Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors())));
        // Both transformations recycle through the pool made just above, so the pool must be
        // assigned first.
        this.bitmapCenterCrop = new CenterCropTransformation(bitmapPool);
        this.bitmapFitCenter = new FitCenterTransformation(bitmapPool);
    }

    public static ImageLoader getInstance() {
        // The unsynchronized check skips the lock once the loader exists. The second check inside
        // stops two threads that both saw null from each building a loader.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The loader, set up with the application of the given context on the first call.
     */
    public static ImageLoader with(Context context) {
        ImageLoader loader = getInstance();
        // init returns at once after its first call, so a different context passed here later is
        // ignored.
        loader.init(context);
        return loader;
    }

    public static ImageLoader a(Context context) {
        return with(context);
    }

    /**
     * The request manager of the application's loads.
     */
    public static LifecycleEvent b(Context context) {
        return with(context).requestManager;
    }

    /**
     * Stops the target's load, if any, and clears it.
     */
    public static void a(ImageTarget<?> target) {
        // Clearing the request, dropping it from the tracker and unlinking it from the target
        // happen together; a target with no request is left untouched.
        UE request = target.getRequest();
        if (request != null) {
            request.clear();
            getInstance().requestTracker.removeRequest(request);
            target.setRequest(null);
        }
    }

    /**
     * Synchronized together with the context check, so two threads calling with() at once register
     * the loaders only once.
     */
    public synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        // The application context is kept rather than the caller's, falling back to the given
        // context when it has none, so the shared loader does not hold a short-lived context.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = application;
        this.diskCacheDir = new File(application.getCacheDir(), DISK_CACHE_DIR);
        // The application's request manager runs under applicationLifecycle, whose events are
        // always started.
        this.requestManager = new LifecycleEvent(application, this, applicationLifecycle, requestTracker);
        GenericLoaderFactory factories = new GenericLoaderFactory(application);
        factories.register(ImageUrl.class, InputStream.class, new StreamModelLoader.Factory());
        factories.register(Uri.class, InputStream.class, new UriStreamLoaderFactory());
        factories.register(Uri.class, ParcelFileDescriptor.class, new UriFileDescriptorLoaderFactory());
        // String models are handed to a StringModelLoader that wraps the Uri-to-stream loader
        // built from this same registry.
        factories.register(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new StringModelLoader<InputStream>(factories.buildModelLoader(Uri.class, InputStream.class));
            }

            @Override
            public void teardown() {
            }
        });
        factories.register(String.class, ParcelFileDescriptor.class, new StringFileDescriptorLoader.Factory());
        factories.register(File.class, InputStream.class, new FileStreamLoader.Factory());
        factories.register(File.class, ParcelFileDescriptor.class, new FileParcelFileDescriptorLoader.Factory());
        factories.register(Integer.class, ParcelFileDescriptor.class, new UriParcelFileDescriptorLoader.Factory());
        // Resource ids also reuse the Uri-to-stream loader, wrapped in a ResourceIdLoader together
        // with the context it is built with.
        factories.register(Integer.class, InputStream.class, new ModelLoaderFactory<Integer, InputStream>() {
            @Override
            public ModelLoader<Integer, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ResourceIdLoader<InputStream>(context, factories.buildModelLoader(Uri.class, InputStream.class));
            }

            @Override
            public void teardown() {
            }
        });
        // Assigned last, so buildModelLoader keeps returning null until every factory is
        // registered.
        this.loaderFactory = factories;
    }

    /**
     * Starts a request for the image at the URL, a file path or a content Uri string.
     */
    public Request load(String model) {
        if (context == null) {
            throw new IllegalStateException("Call with(Context) before load()");
        }
        return new Request(this, model);
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public BitmapPool d() {
        return bitmapPool;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public BitmapTransformation getBitmapCenterCrop() {
        return bitmapCenterCrop;
    }

    public BitmapTransformation getBitmapFitCenter() {
        return bitmapFitCenter;
    }

    public <T, Y> ModelLoader<T, Y> buildModelLoader(Class<T> modelClass, Class<Y> resourceClass) {
        return loaderFactory != null ? loaderFactory.buildModelLoader(modelClass, resourceClass) : null;
    }

    public void clearMemory() {
        memoryCache.refresh();
        bitmapPool.clearMemory();
    }

    public void trimMemory(int level) {
        memoryCache.setPageIndex(level);
        bitmapPool.trimMemory(level);
    }

    /**
     * The disk cache file of source data with the given id; null before init.
     */
    public File getDiskCacheFile(String id) {
        if (diskCacheDir == null) {
            return null;
        }
        try {
            // The id is hashed with SHA-256 and written as lowercase hex, two digits per byte, so
            // any id maps to a 64-character name plus ".0". %02x prints a byte of 15 as "0f" and a
            // byte of -1 as "ff".
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : hash) {
                name.append(String.format("%02x", b));
            }
            return new File(diskCacheDir, name.toString() + ".0");
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

    /**
     * The decoders and encoders of data of one type into resources of another.
     */
    @SuppressWarnings("unchecked")
    public <T, Z> LoaderFactory<T, Z> buildDataProvider(Class<T> dataClass, Class<Z> resourceClass) {
        // Only three pairs of data and resource classes are served; any other pair falls through
        // to an empty provider rather than an error.
        if (dataClass == ImageVideoWrapper.class && resourceClass == Bitmap.class) {
            return (LoaderFactory<T, Z>) new DataProvider<ImageVideoWrapper, Bitmap>(
                    new FileStreamDecoder<Bitmap>(new StreamBitmapDecoder(bitmapPool, decodeFormat)),
                    bitmapDecoder(), imageVideoEncoder());
        }
        // Both the cached-file and the source decoders decode a Bitmap and wrap it with null as
        // the wrapper's second part, so this path only ever yields still images.
        if (dataClass == ImageVideoWrapper.class && resourceClass == ImageResourceWrapper.class) {
            return (LoaderFactory<T, Z>) new DataProvider<ImageVideoWrapper, ImageResourceWrapper>(
                    new WrappingDecoder<File>(new FileStreamDecoder<Bitmap>(new StreamBitmapDecoder(bitmapPool, decodeFormat))),
                    new WrappingDecoder<ImageVideoWrapper>(bitmapDecoder()), imageVideoEncoder());
        }
        if (dataClass == InputStream.class && resourceClass == File.class) {
            return (LoaderFactory<T, Z>) new StreamToFileModule();
        }
        return EmptyLoadProvider.empty();
    }

    /**
     * Builds a new decoder pair on each call, both using the shared pool and decode format. The
     * stream is tried first and the descriptor second.
     */
    private ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder() {
        return new ImageVideoBitmapDecoder(new StreamBitmapDecoder(bitmapPool, decodeFormat),
                new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat));
    }

    private static StreamEncoder<ImageVideoWrapper> imageVideoEncoder() {
        // Cast through a wildcard to fit the signature. The composite pairs a stream encoder with
        // a descriptor encoder that always reports failure.
        return (StreamEncoder<ImageVideoWrapper>) (StreamEncoder<?>) new CompositeEncoder(new StreamEncoderImpl(),
                new StreamEncoder<ParcelFileDescriptor>() {
                    /**
                     * A descriptor can't be copied as a stream; its data is decoded uncached.
                     */
                    @Override
                    public boolean encode(ParcelFileDescriptor data, OutputStream os) {
                        return false;
                    }

                    @Override
                    public String getId() {
                        return "";
                    }
                });
    }

    /**
     * The transcoder from decoded resources of one type to what a target shows.
     */
    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> buildTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        // When the wanted class is the decoded class or a supertype of it, the resource is handed
        // back unchanged; for example, Bitmap to Bitmap or Bitmap to Object.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder<Z, R>) new ResourceTranscoder<Z, Z>() {
                @Override
                public Resource<Z> a(Resource<Z> toTranscode) {
                    return toTranscode;
                }

                @Override
                public String getId() {
                    return "";
                }
            };
        }
        // Only Bitmap is handled here, and only when the wanted class can hold a JD. Because this
        // test comes after the identity case, Bitmap to Bitmap never reaches it.
        if (decodedClass == Bitmap.class && transcodedClass.isAssignableFrom(JD.class)) {
            return (ResourceTranscoder<Z, R>) new BitmapDrawableTranscoder();
        }
        if (decodedClass == ImageResourceWrapper.class && transcodedClass.isAssignableFrom(JD.class)) {
            return (ResourceTranscoder<Z, R>) new ResourceTranscoder<ImageResourceWrapper, AnimatableDrawable>() {
                private final BitmapDrawableTranscoder bitmapTranscoder = new BitmapDrawableTranscoder();

                @Override
                public Resource<AnimatableDrawable> a(Resource<ImageResourceWrapper> toTranscode) {
                    ImageResourceWrapper wrapper = toTranscode.get();
                    Resource<Bitmap> bitmapResource = wrapper.getBitmapResource();
                    // A wrapper that has a bitmap is shown as a still image through the same
                    // bitmap transcoder. Otherwise its other resource is passed on as it is, with
                    // an unchecked cast.
                    if (bitmapResource != null) {
                        return bitmapTranscoder.a(bitmapResource);
                    }
                    return (Resource<AnimatableDrawable>) (Resource<?>) wrapper.getGifResource();
                }

                @Override
                public String getId() {
                    return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
                }
            };
        }
        // Any other pair fails at once rather than returning a null transcoder.
        throw new IllegalArgumentException("No transcoder from " + decodedClass + " to " + transcodedClass);
    }

    /**
     * The target that shows resources of the given type in the view.
     */
    @SuppressWarnings("unchecked")
    public <R> ImageTarget<R> buildImageViewTarget(ImageView view, Class<R> transcodedClass) {
        // The branches are tested in order. A class assignable to AnimatableDrawable gets
        // DrawableImageTarget even when the last, broader Drawable test would also match.
        if (AnimatableDrawable.class.isAssignableFrom(transcodedClass)) {
            return (ImageTarget<R>) new DrawableImageTarget(view);
        } else if (Bitmap.class.equals(transcodedClass)) {
            return (ImageTarget<R>) new ImageViewTarget<Bitmap>(view) {
                @Override
                public void setResource(Bitmap resource) {
                    view.setImageBitmap(resource);
                }
            };
        } else if (Drawable.class.isAssignableFrom(transcodedClass)) {
            return (ImageTarget<R>) new DrawableImageViewTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + transcodedClass + ", try .as*(Class).transcode(ResourceTranscoder)");
    }

    /**
     * A request for one image: its options are gathered first and execute() loads it into the
     * view, fading it in over the placeholder. asBitmap() gives a request for the Bitmap instead.
     */
    public static class Request {
        public final ImageLoader imageLoader;
        public final String model;
        /**
         * RESULT unless diskCacheStrategy() changes it; asBitmap passes on whatever value is
         * current when it is called.
         */
        public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
        public ImageView view;
        public Drawable placeholder;
        /**
         * 0 by default; only FadeInTarget.TYPE_VIDEO changes what is shown.
         */
        public int type;

        public Request(ImageLoader imageLoader, String model) {
            this.imageLoader = imageLoader;
            this.model = model;
        }

        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            this.diskCacheStrategy = strategy;
            return this;
        }

        /**
         * Only records the view; nothing is requested until execute().
         */
        public Request into(ImageView view) {
            this.view = view;
            return this;
        }

        public Request placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * The media type of the image; 2, a video, gets a play sign drawn over it.
         */
        public Request setType(int type) {
            this.type = type;
            return this;
        }

        public BitmapRequestBuilder2<String> asBitmap() {
            ImageLoader loader = imageLoader;
            // Both the stream loader and the descriptor loader for String come from the registry,
            // so init must already have run. The request shares the loader's tracker, options
            // applier and application lifecycle.
            StreamFileModelRequest<String> request = new StreamFileModelRequest<String>(String.class,
                    loader.buildModelLoader(String.class, InputStream.class),
                    loader.buildModelLoader(String.class, ParcelFileDescriptor.class), loader.context, loader,
                    loader.requestTracker, loader.applicationLifecycle, loader.optionsApplier);
            request.load(model);
            request.diskCacheStrategy(diskCacheStrategy);
            // The view and placeholder aren't carried over here; execute() applies them to the
            // built request.
            return request.buildStreamRequest();
        }

        public void execute() {
            if (view == null) {
                throw new IllegalArgumentException("Call into(ImageView) before execute()");
            }
            BitmapRequestBuilder2<String> request = asBitmap();
            // The placeholder is set on the built request before into() hands it the target.
            request.placeholder(placeholder);
            request.into(new FadeInTarget(view, type));
        }
    }

    /**
     * Shows a loaded bitmap in an ImageView by fading it in over what the view showed.
     */
    public static class FadeInTarget extends ImageViewTarget<Bitmap> {
        public static final int TYPE_VIDEO = 2;
        public final int type;

        public FadeInTarget(ImageView view, int type) {
            super(view);
            this.type = type;
        }

        @Override
        public void setResource(Bitmap resource) {
            // A video is shown with a play sign drawn on a copy; other types show the decoded
            // bitmap itself.
            Bitmap shown = type == TYPE_VIDEO ? drawPlaySign(resource) : resource;
            Drawable current = view.getDrawable();
            // A drawable that is already a ChainedDrawable is reused as the previous layer instead
            // of being wrapped again; anything else is wrapped.
            ChainedDrawable previous = current instanceof ChainedDrawable ? (ChainedDrawable) current : new ChainedDrawable(current);
            FadeInDrawable drawable = new FadeInDrawable(previous, shown);
            view.setImageDrawable(drawable);
            // The fade is started by scheduling its first frame after the drawable is set on the
            // view.
            drawable.scheduleFrame();
        }

        private Bitmap drawPlaySign(Bitmap bitmap) {
            int iconId = view.getResources().getIdentifier("ic_play_circle_outline_translucent", "drawable",
                    view.getContext().getPackageName());
            // getIdentifier gives 0 when no drawable has that name, and the bitmap is then shown
            // without the sign.
            if (iconId == 0) {
                return bitmap;
            }
            Drawable icon = view.getResources().getDrawable(iconId, view.getContext().getTheme());
            // The sign is drawn on a mutable copy, because a Canvas needs a mutable bitmap; the
            // decoded bitmap itself is left unchanged.
            Bitmap result = bitmap.copy(TransformationUtils.getSafeConfig(bitmap), true);
            // The sign is a centred square a third of the shorter side. For a 300×600 bitmap that
            // is a side of 100 at left 100, top 250.
            int side = Math.min(result.getWidth(), result.getHeight()) / 3;
            int left = (result.getWidth() - side) / 2;
            int top = (result.getHeight() - side) / 2;
            icon.setBounds(left, top, left + side, top + side);
            icon.draw(new Canvas(result));
            return result;
        }
    }

    /**
     * Scales a bitmap to fit inside the target size, keeping its aspect ratio.
     */
    public static class FitCenterTransformation extends BitmapTransformation {

        public FitCenterTransformation(BitmapPool bitmapPool) {
            super(bitmapPool);
        }

        @Override
        public Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Uses the pool passed in for this call, not the one given to the constructor.
            return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
        }

        @Override
        public String getId() {
            return "FitCenter.com.bumptech.glide.load.resource.bitmap";
        }
    }

    /**
     * Shows a decoded bitmap as a still drawable; recycling the drawable recycles the bitmap.
     */
    static class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, AnimatableDrawable> {
        @Override
        public Resource<AnimatableDrawable> a(final Resource<Bitmap> toTranscode) {
            // The drawable is built once per transcode, and every get() returns that same
            // drawable.
            final JD drawable = new JD(toTranscode.get());
            return new Resource<AnimatableDrawable>() {
                @Override
                public int getSize() {
                    // Size and recycling both pass through to the bitmap resource, so recycling
                    // this resource recycles the bitmap under the drawable.
                    return toTranscode.getSize();
                }

                @Override
                public void recycle() {
                    toTranscode.recycle();
                }

                @Override
                public AnimatableDrawable get() {
                    return drawable;
                }
            };
        }

        @Override
        public String getId() {
            return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
        }
    }

    /**
     * Decodes a bitmap and holds it as a still image of an image wrapper.
     */
    static class WrappingDecoder<T> implements ResourceDecoder<T, ImageResourceWrapper> {
        final ResourceDecoder<T, Bitmap> bitmapDecoder;

        WrappingDecoder(ResourceDecoder<T, Bitmap> bitmapDecoder) {
            this.bitmapDecoder = bitmapDecoder;
        }

        @Override
        public Resource<ImageResourceWrapper> decode(T source, int width, int height) throws IOException {
            Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);
            // A null bitmap gives a null resource, so a failed decode stays a failure instead of
            // becoming an empty wrapper.
            return bitmapResource != null ? new CompositeResource(new ImageResourceWrapper(bitmapResource, null)) : null;
        }

        @Override
        public String getId() {
            // The inner decoder's id is appended so that different bitmap decoders give different
            // ids.
            return "GifBitmapWrapperResourceDecoder." + bitmapDecoder.getId();
        }
    }

    /**
     * The decoders of data of type T into Z: from the disk cache and from the source. The source
     * is cached as it is; decoded resources are not written to disk.
     */
    static class DataProvider<T, Z> implements LoaderFactory<T, Z> {
        final ResourceDecoder<File, Z> fileDecoder;
        final ResourceDecoder<T, Z> sourceDecoder;
        final StreamEncoder<T> sourceEncoder;

        DataProvider(ResourceDecoder<File, Z> fileDecoder, ResourceDecoder<T, Z> sourceDecoder, StreamEncoder<T> sourceEncoder) {
            this.fileDecoder = fileDecoder;
            this.sourceDecoder = sourceDecoder;
            this.sourceEncoder = sourceEncoder;
        }

        @Override
        public ResourceDecoder<File, Z> getFileDecoder() {
            return fileDecoder;
        }

        @Override
        public ResourceDecoder<T, Z> getStreamDecoder() {
            return sourceDecoder;
        }

        @Override
        public StreamEncoder<T> getStreamEncoder() {
            return sourceEncoder;
        }

        @Override
        public Encoder<Z> getSourceEncoder() {
            return NullEncoder.get();
        }
    }

    /**
     * Loads Uri data as a stream: web Uris by download, others through the content resolver.
     */
    static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(final Context context, final GenericLoaderFactory factories) {
            // Built once per build() call and shared by every fetcher this loader returns.
            final ModelLoader<ImageUrl, InputStream> urlLoader = factories.buildModelLoader(ImageUrl.class, InputStream.class);
            return new ModelLoader<Uri, InputStream>() {
                @Override
                public DataFetcher<InputStream> getResourceFetcher(Uri model, int width, int height) {
                    String scheme = model.getScheme();
                    // Only the exact schemes "http" and "https" go to the URL loader, as an
                    // ImageUrl of the whole Uri string. Every other scheme is opened through the
                    // content resolver.
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        return urlLoader.getResourceFetcher(new ImageUrl(model.toString()), width, height);
                    }
                    return new UriDataFetcher<InputStream>(context, model) {
                        @Override
                        public InputStream openData(Uri uri, ContentResolver resolver) throws FileNotFoundException {
                            InputStream stream = resolver.openInputStream(uri);
                            // openInputStream can return null; turning that into
                            // FileNotFoundException makes the fetch fail rather than pass on a
                            // null stream.
                            if (stream == null) {
                                throw new FileNotFoundException("No stream for " + uri);
                            }
                            return stream;
                        }

                        @Override
                        public void closeData(InputStream data) throws IOException {
                            data.close();
                        }
                    };
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Loads local Uri data as a file descriptor; web Uris have none.
     */
    static class UriFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(final Context context, GenericLoaderFactory factories) {
            return new ModelLoader<Uri, ParcelFileDescriptor>() {
                @Override
                public DataFetcher<ParcelFileDescriptor> getResourceFetcher(Uri model, int width, int height) {
                    String scheme = model.getScheme();
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        // Null leaves a web Uri to the stream fetcher alone; ImageVideoModelLoader
                        // accepts one side being null.
                        return null;
                    }
                    return new ParcelFileLoader(context, model);
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
