/*
 * Creates a loader from a context and a PC, and has a teardown call.
 */
package unnamed;

import android.content.Context;

/**
 * Builds model loaders of one model and data type.
 */
public interface aD<T, Y> {

    _C<T, Y> a(Context context, PC factories);

    void teardown();
}
