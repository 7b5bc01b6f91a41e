/*
 * Adds to ResourceIdLoader only the _C type with Integer models; the context and the Uri loader
 * are passed up unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Loads the data of Android resource ids through a loader of their android.resource Uris.
 */
public class bD<T> extends ResourceIdLoader<T> implements _C<Integer, T> {

    public bD(Context context, _C<Uri, T> uriLoader) {
        super(context, uriLoader);
    }
}
