/*
 * Image data fetcher. loadData makes a blocking OkHttp call for the URL and returns the body's
 * byte stream, and close releases that stream and the body afterwards. cancel may stop the call
 * from another thread, and the cache key comes from the URL.
 */
package unnamed;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image URL with the HTTP client; an answer other than 2xx fails the load.
 */
public class HttpStreamFetcher implements DataFetcher<InputStream> {
    public final HttpClient client;
    public final ImageUrl url;
    /**
     * Volatile, so cancel on another thread sees the call that loadData stored.
     */
    public volatile Call call;
    public ResponseBody responseBody;
    public InputStream stream;

    public HttpStreamFetcher(HttpClient client, ImageUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request request = new Request.Builder().url(url.toStringUrl()).build();
        call = client.newCall(request);
        Response response = call.execute();
        responseBody = response.body();
        // Any code outside 2xx, or a missing body, fails the load. A 404, for example, throws an
        // IOException naming code 404.
        if (!response.isSuccessful() || responseBody == null) {
            throw new IOException("Request failed with code: " + response.code());
        }
        stream = responseBody.byteStream();
        return stream;
    }

    @Override
    public void close() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Nothing is left to read; a failed close loses nothing.
        }
        // The body is closed even when closing the stream failed, so the response's resources are
        // still released.
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        return url.getCacheKey();
    }

    @Override
    public void cancel() {
        // The call is read once into a local, so it cannot change between the null check and
        // cancel. Before loadData there is nothing to cancel.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
