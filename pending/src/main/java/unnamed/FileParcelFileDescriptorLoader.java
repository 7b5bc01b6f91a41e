package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Loads descriptors for File models by delegating to the Uri loader from the registry.
 */
public class FileParcelFileDescriptorLoader extends FileToUriLoader<ParcelFileDescriptor> implements DescriptorLoader<File> {

    public static class Factory implements LoaderFactory<File, ParcelFileDescriptor> {
        @Override
        public ResourceLoader<File, ParcelFileDescriptor> build(Context context, LoaderRegistry multiFactory) {
            // The Uri loader is looked up again on each build call.
            return new FileParcelFileDescriptorLoader(multiFactory.buildLoader(Uri.class, ParcelFileDescriptor.class));
        }

        /**
         * The factory holds nothing, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }

    public FileParcelFileDescriptorLoader(ResourceLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }
}
