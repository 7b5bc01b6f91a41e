package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A generic {@link DataFetcher} that uses a {@link ContentResolver} to obtain an in memory representation of a given
 * {@link Uri}.
 *
 * @param <T>
 *     a resource type
 */
public abstract class UriDataFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final Context context;
    public T data;

    public UriDataFetcher(Context context, Uri uri) {
        // Keeping the application context means an activity is not held alive for as long as the
        // fetcher exists.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        ContentResolver contentResolver = context.getContentResolver();
        // The result is kept so that close() can release it.
        data = openData(uri, contentResolver);
        return data;
    }

    /**
     * A load already inside openData is not interrupted and runs to completion.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public String getId() {
        // The URI string is the id, so fetchers for equal URIs share one id.
        return uri.toString();
    }

    @Override
    public void close() {
        // Before a successful load this does nothing. A failure to close is logged only when
        // verbose logging is on and is otherwise swallowed.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                if (Log.isLoggable("LocalUriFetcher", Log.VERBOSE)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);
                }
            }
        }
    }

    /**
     * Use the given {@link ContentResolver} and {@link Uri} and to obtain an in memory representation of the data.
     *
     * @param uri     the {@code Uri} of the data
     * @param resolver the {@code ContentResolver} used to obtain the data
     * @return an in memory representation of the data
     * @throws FileNotFoundException if the data is not found
     */
    public abstract T openData(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * Release the given data.
     *
     * @param data the data to close
     * @throws IOException if the data cannot be closed
     */
    public abstract void closeData(T data) throws IOException;
}
