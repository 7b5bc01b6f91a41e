/*
 * Loads ParcelFileDescriptors for integer resource IDs by handing them to ResourceIdLoader
 * together with a Uri loader. The nested Factory obtains that Uri-to-ParcelFileDescriptor loader
 * from the shared factory set.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriParcelFileDescriptorLoader extends ResourceIdLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Integer> {
   public UriParcelFileDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
      super(context, uriLoader);
   }

   public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
      @Override
      public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory factories) {
         return new UriParcelFileDescriptorLoader(context, factories.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
      }

      /**
       * The factory keeps no state, so there is nothing to release.
       */
      @Override
      public void teardown() {
      }
   }
}
