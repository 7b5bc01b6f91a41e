/*
 * A factory builds loaders for one pair of model and data type, and it is released through
 * teardown.
 */
package unnamed;

import android.content.Context;

/**
 * Builds model loaders of one model and data type; the factories give loaders that need other
 * loaders.
 */
public interface ModelLoaderFactory<T, Y> {

    /**
     * Loaders that depend on other loaders get them from the factories argument.
     */
    ModelLoader<T, Y> build(Context context, GenericLoaderFactory factories);

    /**
     * Releases what the factory holds once it is unregistered.
     */
    void teardown();
}
