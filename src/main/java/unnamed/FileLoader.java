/*
 * Adapts a loader keyed by Uri so it can serve File models: each File is turned into a file Uri,
 * and the wrapped loader builds the fetcher with the same width and height.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Loads the data of files through a loader of their file Uris.
 */
public class FileLoader<T> implements ModelLoader<File, T> {
    public final ModelLoader<Uri, T> uriLoader;

    public FileLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(File model, int width, int height) {
        return uriLoader.getResourceFetcher(Uri.fromFile(model), width, height);
    }
}
