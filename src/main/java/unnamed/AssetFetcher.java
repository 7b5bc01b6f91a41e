/*
 * Loads a value of type T from an asset path through subclass hooks and holds it until it is
 * released. a(Priority) calls openData with the stored AssetManager and path and keeps the result
 * in data; a() passes that same value to closeData, so it releases something only after
 * a(Priority) has run.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.IOException;

public abstract class AssetFetcher<T> implements SB<T> {

    private static final String TAG = "AssetUriFetcher";
    public final String assetPath;
    public final AssetManager assets;
    /**
     * Null until the first open; a() skips closing while it is still null.
     */
    public T data;

    public AssetFetcher(AssetManager assets, String assetPath) {
        this.assets = assets;
        this.assetPath = assetPath;
    }

    public abstract T openData(AssetManager assets, String assetPath) throws IOException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public T a(Priority priority) throws Exception {
        data = openData(assets, assetPath);
        return data;
    }

    @Override
    public void a() {
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Failed to close data", e);
                }
            }
        }
    }

    @Override
    public String getId() {
        return assetPath;
    }

    @Override
    public void cancel() {
    }
}
