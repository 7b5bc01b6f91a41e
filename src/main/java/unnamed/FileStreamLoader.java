/*
 * Loads an InputStream for a File model by delegating to a Uri-to-InputStream loader handed to
 * FileLoader. The nested Factory builds that Uri loader from the given GenericLoaderFactory and
 * holds nothing to release on teardown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader extends FileLoader<InputStream> implements oD<File> {

    public FileStreamLoader(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    /**
     * The default factory for {@link FileStreamLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public ModelLoader<File, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new FileStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
