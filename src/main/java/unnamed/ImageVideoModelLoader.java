/*
 * Combines a stream loader and a file descriptor loader for the same model into one loader of
 * ImageVideoWrapper. getResourceFetcher asks each loader that is present for a fetcher and pairs
 * them in an ImageVideoFetcher. At load time that fetcher gets the stream and turns to the
 * descriptor only when the stream yields nothing. Either loader may be missing, but not both, and
 * a combined fetcher is returned only if at least one fetcher exists.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.InputStream;

/**
 * Loads a model's data as a stream, and as a file descriptor where the stream can't be had, e.g.
 * for a video.
 */
public class ImageVideoModelLoader<A> implements ModelLoader<A, ImageVideoWrapper> {
    private static final String TAG = "IVML";
    public final ModelLoader<A, InputStream> streamLoader;
    public final ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader;

    public ImageVideoModelLoader(ModelLoader<A, InputStream> streamLoader,
            ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader) {
        // Rejecting two nulls here is part of what lets the fetcher below rely on one side
        // existing.
        if (streamLoader == null && fileDescriptorLoader == null) {
            throw new NullPointerException("At least one of streamLoader and fileDescriptorLoader must be non null");
        }
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
    }

    @Override
    public DataFetcher<ImageVideoWrapper> getResourceFetcher(A model, int width, int height) {
        DataFetcher<InputStream> streamFetcher = null;
        if (streamLoader != null) {
            streamFetcher = streamLoader.getResourceFetcher(model, width, height);
        }
        DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher = null;
        if (fileDescriptorLoader != null) {
            fileDescriptorFetcher = fileDescriptorLoader.getResourceFetcher(model, width, height);
        }
        // Either fetcher may be null; a web Uri, for example, gives no descriptor fetcher. With
        // neither fetcher the model can't be loaded and null is returned.
        if (streamFetcher != null || fileDescriptorFetcher != null) {
            return new ImageVideoFetcher(streamFetcher, fileDescriptorFetcher);
        }
        return null;
    }

    /**
     * Fetches the stream first and the file descriptor only when the stream fails.
     */
    static class ImageVideoFetcher implements DataFetcher<ImageVideoWrapper> {
        public final DataFetcher<InputStream> streamFetcher;
        public final DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher;

        ImageVideoFetcher(DataFetcher<InputStream> streamFetcher, DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher) {
            this.streamFetcher = streamFetcher;
            this.fileDescriptorFetcher = fileDescriptorFetcher;
        }

        @Override
        public ImageVideoWrapper loadData(Priority priority) throws Exception {
            InputStream is = null;
            if (streamFetcher != null) {
                try {
                    is = streamFetcher.loadData(priority);
                } catch (Exception e) {
                    if (Log.isLoggable(TAG, Log.VERBOSE)) {
                        Log.v(TAG, "Exception fetching input stream, trying ParcelFileDescriptor", e);
                    }
                    // A stream failure is rethrown only when no descriptor fetcher can stand in;
                    // otherwise is stays null and the descriptor is tried.
                    if (fileDescriptorFetcher == null) {
                        throw e;
                    }
                }
            }
            ParcelFileDescriptor fileDescriptor = null;
            // The descriptor is loaded only when the stream is null, whether from a failure or
            // from a fetcher that returned null, so both are never loaded together. Exceptions
            // from the descriptor fetch are not caught.
            if (fileDescriptorFetcher != null && is == null) {
                fileDescriptor = fileDescriptorFetcher.loadData(priority);
            }
            return new ImageVideoWrapper(is, fileDescriptor);
        }

        @Override
        public void close() {
            // Both fetchers are closed, including one whose data was never loaded.
            if (streamFetcher != null) {
                streamFetcher.close();
            }
            if (fileDescriptorFetcher != null) {
                fileDescriptorFetcher.close();
            }
        }

        @Override
        public String getId() {
            // Relies on at least one fetcher being non-null, which getResourceFetcher ensures; the
            // stream's id wins when both exist.
            return streamFetcher != null ? streamFetcher.getId() : fileDescriptorFetcher.getId();
        }

        @Override
        public void cancel() {
            // Both fetchers are cancelled, since either one may be loading.
            if (streamFetcher != null) {
                streamFetcher.cancel();
            }
            if (fileDescriptorFetcher != null) {
                fileDescriptorFetcher.cancel();
            }
        }
    }
}
