/*
 * Loads an InputStream for an integer resource id by handing the context and a Uri-to-InputStream
 * loader to the bD superclass. Factory builds instances from the multi-factory, and its teardown
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * 把整数资源id通过Uri加载器加载成{@link InputStream}
 */
public class ResourceUriStreamLoader extends bD<InputStream> implements oD<Integer> {

    /**
     * The factory class that produces {@link ResourceUriStreamLoader}s.
     */
    public static class Factory implements aD<Integer, InputStream> {
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public _C<Integer, InputStream> a(Context context, PC multiFactory) {
            // Asks the multi-factory for the loader registered for Uri to InputStream.
            return new ResourceUriStreamLoader(context, multiFactory.a(Uri.class, InputStream.class));
        }
    }

    public ResourceUriStreamLoader(Context context, _C<Uri, InputStream> uriLoader) {
        super(context, uriLoader);
    }
}
