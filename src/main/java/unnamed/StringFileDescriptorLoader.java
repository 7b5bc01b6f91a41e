/*
 * Model loader for String models that yields ParcelFileDescriptor; it is built by handing
 * StringModelLoader a loader from Uri to ParcelFileDescriptor. The nested Factory fetches that Uri
 * loader from the loader registry each time it builds one, and its teardown has nothing to
 * release.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class StringFileDescriptorLoader extends StringModelLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<String>
{
    public StringFileDescriptorLoader(final ModelLoader<Uri, ParcelFileDescriptor> modelLoader) {
        super(modelLoader);
    }
    
    public static class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor>
    {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(final Context context, final GenericLoaderFactory loaderRegistry) {
            return new StringFileDescriptorLoader(loaderRegistry.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }
        
        @Override
        public void teardown() {
        }
    }
}
